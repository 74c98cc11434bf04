package com.albevan.core.io.storage;

import java.io.IOException;

/**
 * Interface générique à toutes gestions d'entreposage sur support physique.
 *
 * @param <TModel> Le paramètre d'entreposage.
 */
public interface Storage<TModel>
{
    /**
     * Charge le modèle.
     *
     * @return Le modèle chargé.
     * @throws IOException Lorsque le chargement du modèle échoue.
     */
    TModel load() throws IOException;

    /**
     * Entrepose un modèle.
     *
     * @param model Le modèle à écrire.
     * @throws IOException Lorsque l'entreposage du modèle échoue.
     */
    void store(TModel model) throws IOException;
}
