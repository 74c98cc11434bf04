package com.albevan.core.io.storage;

/**
 * Called synchronously on the thread that performed the load or store.
 */
public interface StorageObserver<TModel>
{
    /**
     * Lorsque le modèle est chargé.
     *
     * @param model Le modèle chargé.
     */
    void onModelLoaded(TModel model);

    /**
     * Lorsque le modèle est entreposé.
     *
     * @param model Le modèle entreposé.
     */
    void onModelStored(TModel model);
}
