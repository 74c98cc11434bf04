package com.albevan.core.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Lit les fichiers de ressources <i>.properties</i> en UTF-8.
 */
public class Utf8Control extends ResourceBundle.Control
{
    /**
     * Crée le paquet de ressources à partir de son fichier <i>.properties</i>.
     *
     * @param baseName Le nom de base des fichiers de ressources.
     * @param locale La locale.
     * @param format Le format demandé.
     * @param loader Le chargeur de classes.
     * @param reload <i>true</i> pour relire le fichier.
     * @return Le paquet de ressources; <i>null</i> lorsque le fichier est absent.
     * @throws IOException Lorsque la lecture du fichier échoue.
     */
    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload) throws IOException
    {
        String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
        InputStream inputStream = loader.getResourceAsStream(resourceName);

        // null laisse ResourceBundle passer à une locale plus générale.
        if (inputStream == null)
        {
            return null;
        }

        try (Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8))
        {
            return new PropertyResourceBundle(reader);
        }
    }
}
