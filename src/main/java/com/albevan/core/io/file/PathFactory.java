package com.albevan.core.io.file;

import java.io.File;

/**
 * Prévient les problèmes de concaténation au niveau d'un chemin de fichier.
 */
public class PathFactory
{
    /**
     * Crée un chemin d'accès à un fichier.
     *
     * @param paths Les différents éléments du chemin.
     * @return Le chemin d'accès à un fichier.
     */
    public static String createPath(String... paths)
    {
        // Only the first element keeps a leading separator. Example on Unix: ("a/", "/b", "c")
        // gives "a/b/c". Empty input gives "".
        StringBuilder stringBuilder = new StringBuilder();

        for (int i=0;i<paths.length;i++)
        {
            String path;

            if (i > 0)
            {
                path = removeLeadingSeparator(paths[i]);
            }
            else
            {
                path = paths[i];
            }

            stringBuilder.append(path);

            // No separator is added after the last element or when the text already ends with one.
            if (i+1 < paths.length && !isBuilderEndingWith(stringBuilder, File.separator))
            {
                stringBuilder.append(File.separator);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Enlève le séparateur en début de path.
     *
     * @param path Le chemin d'accès.
     * @return Le chemin d'accès sans séparateur en début.
     */
    private static String removeLeadingSeparator(String path)
    {
        if (path.startsWith(File.separator))
        {
            // Only one leading separator is removed, so "//b" becomes "/b".
            return path.substring(1, path.length());
        }

        return path;
    }

    /**
     * Vérifie si le <i>builder</i> se termine par une chaîne de caractère donnée.
     *
     * @param stringBuilder Le <i>builder</i>.
     * @param suffix Le suffixe.
     * @return <i>true</i> si le <i>builder</i> se termine par une valeur donnée; <i>false</i> sinon.
     */
    private static boolean isBuilderEndingWith(StringBuilder stringBuilder, String suffix)
    {
        // Works only because File.separator is one character. On an empty builder both sides are
        // -1, so ("", "b") gives "b".
        return stringBuilder.lastIndexOf(suffix) == stringBuilder.length()-1;
    }
}
