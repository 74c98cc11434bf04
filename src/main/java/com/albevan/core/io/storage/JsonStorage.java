package com.albevan.core.io.storage;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Classe gérant l'entreposage JSON sur support physique.
 * Lorsqu'un modèle est lu ({@link #load(java.io.FileInputStream)}) ou écrit ({@link #store(java.lang.Object, java.io.FileOutputStream)}),
 * un évènement est déclenché ({@link #addObserver(com.albevan.core.io.storage.StorageObserver)}, {@link #removeObserver(com.albevan.core.io.storage.StorageObserver)}).
 *
 * @param <TModel> Le modèle relié au document JSON.
 */
public class JsonStorage<TModel> extends ObservableFileStorage<TModel>
{
    private final Class<TModel> _clazz;
    private final ObjectMapper _objectMapper;

    /**
     * Constructeur.
     *
     * @param clazz La classe associée à l'entreposage.
     * @param storageFile Le fichier d'entreposage.
     */
    public JsonStorage(Class<TModel> clazz, File storageFile)
    {
        // Each instance gets its own ObjectMapper with Jackson's default configuration.
        this(clazz, storageFile, new ObjectMapper());
    }

    /**
     * Constructeur.
     *
     * @param clazz La classe associée à l'entreposage.
     * @param storageFile Le fichier d'entreposage.
     * @param objectMapper L'<i>object mapper</i>.
     */
    public JsonStorage(Class<TModel> clazz, File storageFile, ObjectMapper objectMapper)
    {
        super(storageFile);
        // The target type is a raw Class, so a generic model type cannot carry its type arguments.
        _clazz = clazz;
        _objectMapper = objectMapper;
    }

    /**
     * Charge le modèle à partir du flux binaire.
     *
     * @param inputStream Le flux d'entrée.
     * @return Le modèle.
     */
    @Override
    public TModel load(FileInputStream inputStream) throws IOException
    {
        // Malformed JSON, a type mismatch or an empty file raise a JsonProcessingException, which
        // is an IOException. By default Jackson closes the stream, and the second close done by
        // FileStorage does nothing.
        return _objectMapper.readValue(inputStream, _clazz);
    }

    /**
     * Entrepose le modèle sur support physique.
     *
     * @param tModel L'objet à entreposer.
     * @param outputStream Le flux de sortie.
     */
    @Override
    public void store(TModel tModel, FileOutputStream outputStream) throws IOException
    {
        // By default Jackson closes the output stream after writing, and the later close in
        // FileStorage has no effect.
        _objectMapper.writeValue(outputStream, tModel);
    }
}
