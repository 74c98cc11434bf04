/*
 * Checks that I18nManager falls back from a country locale to its language, and that it throws
 * when no bundle exists for the base name.
 */
package com.albevan.core.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;
import java.util.MissingResourceException;
import org.junit.jupiter.api.Test;

class I18nManagerTest
{
    private static final String BASE_NAME = "com.albevan.core.i18n.TestLang";

    @Test
    void translationsFallBackFromCountryToLanguage()
    {
        I18nManager manager = new I18nManager(BASE_NAME, Locale.CANADA_FRENCH);

        // The manager reports plain French, the locale its bundle was found for, not fr_CA.
        assertEquals(Locale.FRENCH, manager.getCurrentLocale());
        assertEquals("Démonstration", manager.getTranslation("title"));
        // A missing key gives an empty string, not an exception.
        assertEquals("", manager.getTranslation("absent"));
    }

    @Test
    void baseNameWithoutBundleThrows()
    {
        assertThrows(MissingResourceException.class, () -> new I18nManager("com.albevan.core.i18n.Absent", Locale.FRENCH));
    }
}
