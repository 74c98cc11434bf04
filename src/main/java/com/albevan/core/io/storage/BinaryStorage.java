package com.albevan.core.io.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Classe gérant l'entreposage binaire sur support physique.
 */
public class BinaryStorage implements Storage<InputStream>
{
    private final File _storageFile;

    /**
     * Constructeur.
     *
     * @param storageFile Le fichier d'entreposage.
     */
    public BinaryStorage(File storageFile)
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
    public InputStream load() throws IOException
    {
        // The caller owns the returned stream and must close it. A missing file throws
        // FileNotFoundException.
        return createFileInputStream();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void store(InputStream inputStream) throws IOException
    {
        // The given stream is read to its end and closed here, so it cannot be reused.
        store(inputStream, createFileOutputStream());
    }

    /**
     * Entrepose un flux binaire sur support physique.
     *
     * @param inputStream Le flux binaire.
     * @param outputStream Le flux de sortie.
     * @throws IOException lorsque l'entreposage échoue.
     */
    private void store(InputStream inputStream, FileOutputStream outputStream) throws IOException
    {
        byte[] buffer = new byte[1024];
        int bytesRead;

        try
        {
            // read returns -1 at end of stream. With a non-empty buffer it otherwise returns at
            // least one byte, so "> 0" stops only at the end.
            while ((bytesRead = inputStream.read(buffer)) > 0)
            {
                outputStream.write(buffer, 0, bytesRead);
            }
        }
        catch (IOException exception)
        {
            // The original exception is kept as the cause.
            throw new IOException(exception);
        }
        finally
        {
            outputStream.close();
            inputStream.close();
        }
    }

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
        // false truncates the existing file as soon as it is opened. A copy that fails midway
        // leaves a partial file.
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

        // getParentFile is null for a bare file name, which resolves against the working
        // directory.
        if (parentFile != null && !parentFile.exists())
        {
            // The result of mkdirs is ignored. If the directory could not be created, the
            // FileOutputStream constructor throws FileNotFoundException.
            parentFile.mkdirs();
        }
    }
}
