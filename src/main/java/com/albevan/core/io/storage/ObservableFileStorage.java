package com.albevan.core.io.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Notifies observers only after a load or store completes without exception.
 */
public abstract class ObservableFileStorage<TModel> extends FileStorage<TModel>
{
    /**
     * Not synchronized. Adding or removing an observer from inside a callback throws
     * ConcurrentModificationException. The same observer may be added twice and is then notified
     * twice.
     */
    private final LinkedList<StorageObserver<TModel>> _observers = new LinkedList<>();

    /**
     * Constructeur.
     *
     * @param storageFile Le fichier d'entreposage.
     */
    public ObservableFileStorage(File storageFile)
    {
        super(storageFile);
    }

    @Override
    public TModel load() throws IOException
    {
        TModel model = super.load();
        // Runs after the read, so observers always receive a fully built model.
        notifyOnModelLoaded(model);
        return model;
    }

    @Override
    public void store(TModel tModel) throws IOException
    {
        super.store(tModel);
        notifyOnModelStored(tModel);
    }

    /**
     * Ajoute l'observateur cible.
     *
     * @param observer L'observateur cible.
     */
    public void addObserver(StorageObserver<TModel> observer)
    {
        _observers.add(observer);
    }

    /**
     * Retire l'observateur cible.
     *
     * @param observer L'observateur cible.
     */
    public void removeObserver(StorageObserver<TModel> observer)
    {
        // Removes only the first occurrence.
        _observers.remove(observer);
    }

    /**
     * Alerte les observateurs lorsqu'un modèle est chargé.
     *
     * @param model Le modèle chargé.
     */
    private void notifyOnModelLoaded(TModel model)
    {
        for (StorageObserver<TModel> storageObserver : _observers)
        {
            // An exception from an observer reaches the caller and skips the remaining observers.
            // The model is already loaded or written at that point.
            storageObserver.onModelLoaded(model);
        }
    }

    /**
     * Alerte les observateurs lorsqu'un modèle est entreposé.
     *
     * @param model Le modèle entreposé.
     */
    private void notifyOnModelStored(TModel model)
    {
        for (StorageObserver<TModel> storageObserver : _observers)
        {
            storageObserver.onModelStored(model);
        }
    }
}
