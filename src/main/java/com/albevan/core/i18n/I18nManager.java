package com.albevan.core.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Gère les traductions <i>runtime</i>.
 */
public class I18nManager
{
    private static final Logger LOGGER = Logger.getLogger(I18nManager.class.getName());

    private static final String DEFAULT_RESOURCE_FILE_BASE_NAME = "com.albevan.i18n.Lang";

    private final ResourceBundle _resourceBundle;

    /**
     * Constructeur.
     */
    public I18nManager()
    {
        this(DEFAULT_RESOURCE_FILE_BASE_NAME, Locale.getDefault());
    }

    /**
     * Constructeur.
     *
     * @param locale La locale.
     */
    public I18nManager(Locale locale)
    {
        this(DEFAULT_RESOURCE_FILE_BASE_NAME, locale);
    }

    /**
     * Constructeur.
     *
     * @param resourceFileBaseName Le nom de base des fichiers de ressources.
     */
    public I18nManager(String resourceFileBaseName)
    {
        this(resourceFileBaseName, Locale.getDefault());
    }

    /**
     * Constructeur.
     *
     * @param resourceFileBaseName Le nom de base des fichiers de ressources.
     * @param locale La locale.
     */
    public I18nManager(String resourceFileBaseName, Locale locale)
    {
        // Fails with MissingResourceException when no bundle exists for the base name. Lookup
        // falls back from the requested locale to more general ones, so a missing fr_CA file can
        // still yield Lang_fr.
        _resourceBundle = ResourceBundle.getBundle(resourceFileBaseName, locale, new Utf8Control());
    }

    /**
     * Retourne la traduction associée à une clé donnée.
     * @param key La clé de traduction.
     * @return La valeur de traduction associée à la clé.
     */
    public String getTranslation(String key)
    {
        // A missing key returns "" instead of throwing, so callers cannot tell a missing key from
        // an empty translation. A null key throws NullPointerException, which is not caught here.
        String translation = "";

        try
        {
            translation = _resourceBundle.getString(key);
        }
        catch (MissingResourceException ex)
        {
            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
        }

        return translation;
    }

    /**
     * Retourne la locale courante.
     *
     * @return La locale courante.
     */
    public Locale getCurrentLocale()
    {
        // This is the locale of the bundle actually found, which may be more general than the one
        // requested.
        return _resourceBundle.getLocale();
    }
}
