package com.albevan.core.io.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Classe gérant l'entreposage de type {@link java.util.Properties} sur support physique.
 */
public class PropertiesStorage extends ObservableFileStorage<Properties>
{
    /**
     * Written as a header comment on every store.
     */
    private final String _propertiesFileComment;

    /**
     * Constructeur.
     *
     * @param propertiesFile Le fichier de propriétés.
     * @param propertiesFileComment Le commentaire relié au fichier de propriétés.
     */
    public PropertiesStorage(File propertiesFile, String propertiesFileComment)
    {
        super(propertiesFile);
        _propertiesFileComment = propertiesFileComment;
    }

    /**
     * Constructeur.
     *
     * @param propertiesFile Le fichier de propriétés.
     */
    public PropertiesStorage(File propertiesFile)
    {
        // With an empty comment, Properties.store still writes a comment line as well as its
        // timestamp line.
        this(propertiesFile, "");
    }

    /**
     * Charge le modèle de type {@link java.util.Properties} à partir du flux binaire.
     *
     * @param inputStream Le flux d'entrée.
     * @return Les propriétés chargées.
     */
    @Override
    protected Properties load(FileInputStream inputStream) throws IOException
    {
        // Each load returns a new object that is not merged with earlier loads.
        Properties properties = new Properties();
        properties.load(inputStream);
        return properties;
    }

    /**
     * Entrepose le modèle de type {@link java.util.Properties} sur support physique.
     *
     * @param properties Les propriétés.
     */
    @Override
    protected void store(Properties properties, FileOutputStream outputStream) throws IOException
    {
        properties.store(outputStream, _propertiesFileComment);
    }
}
