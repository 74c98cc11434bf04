package com.albevan.core.io.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Classe abstraite gérant l'entreposage paramétrique sur support physique.
 *
 * @param <TModel> Le paramètre d'entreposage.
 */
public abstract class FileStorage<TModel> implements Storage<TModel>
{
    private final File _storageFile;

    /**
     * Constructeur.
     *
     * @param storageFile Le fichier d'entreposage.
     */
    public FileStorage(File storageFile)
    {
        _storageFile = storageFile;
    }

    /**
     * Retourne le fichier d'entreposage.
     *
     * @return Le fichier d'entreposage.
     */
    public File getStorageFile()
    {
        return _storageFile;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TModel load() throws IOException
    {
        // Throws FileNotFoundException when the storage file does not exist.
        FileInputStream inputStream = createFileInputStream();
        // Subclasses receive an open stream. It is closed here after they return or throw.
        try
        {
            return load(inputStream);
        }
        finally
        {
            inputStream.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void store(TModel tModel) throws IOException
    {
        // The file is truncated before serialization starts, so a failing store leaves an empty or
        // partial file.
        FileOutputStream outputStream = createFileOutputStream();

        try
        {
            store(tModel, outputStream);
        }
        finally
        {
            outputStream.close();
        }
    }

    /**
     * Charge l'objet sérialisé à partir du flux binaire.
     *
     * @param inputStream Le flux d'entrée.
     * @return L'objet sérialisé.
     * @throws IOException Lorsque le chargement du modèle échoue.
     */
    protected abstract TModel load(FileInputStream inputStream) throws IOException;

    /**
     * Sérialise l'objet dans le flux binaire.
     *
     * @param tModel L'objet à sérialiser.
     * @param outputStream Le flux de sortie.
     * @throws IOException Lorsque l'entreposage du modèle échoue.
     */
    protected abstract void store(TModel tModel, FileOutputStream outputStream) throws IOException;

    /**
     * Crée un flux d'entrée à partir du fichier d'entreposage.
     *
     * @return Le flux d'entrée.
     * @throws FileNotFoundException Lorsque le fichier d'entreposage est introuvable.
     */
    private FileInputStream createFileInputStream() throws FileNotFoundException
    {
        return new FileInputStream(getStorageFile());
    }

    /**
     * Crée un flux de sortie à partir du fichier d'entreposage.
     *
     * @return Le flux de sortie.
     * @throws FileNotFoundException Lorsque le fichier d'entreposage est introuvable.
     */
    private FileOutputStream createFileOutputStream() throws IOException
    {
        File storageFile = getStorageFile();
        createFileDirectoryIfNotExist(storageFile);
        // false replaces previous content instead of appending.
        return new FileOutputStream(storageFile, false);
    }

    /**
     * Crée le répertoire d'entreposage des données par défaut.
     *
     * @param file L'adresse du fichier d'entreposage.
     */
    private void createFileDirectoryIfNotExist(File file)
    {
        File parentFile = file.getParentFile();

        // getParentFile is null for a bare file name, so no directory is created.
        if (parentFile != null && !parentFile.exists())
        {
            // A failed mkdirs surfaces as FileNotFoundException from FileOutputStream.
            parentFile.mkdirs();
        }
    }
}
