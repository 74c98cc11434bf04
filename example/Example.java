/*
 * Runs each library service once against files under the directory given as the first argument,
 * and prints what comes back. A binary stream is stored and then reread. An observable Settings
 * model is changed, saved as JSON and reloaded. A Properties set is stored and reread together
 * with its file's first line. Two I18nManager instances translate the same keys, one under the
 * default locale and one under France. Each storage writes before it reads, because each load
 * relies on the file that its store has just created.
 */
import com.albevan.core.i18n.I18nManager;
import com.albevan.core.io.file.PathFactory;
import com.albevan.core.io.storage.BinaryStorage;
import com.albevan.core.io.storage.JsonStorage;
import com.albevan.core.io.storage.PropertiesStorage;
import com.albevan.core.io.storage.StorageObserver;
import com.albevan.core.model.PropertyChangeable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

/**
 * Exemple : appelle chaque service de la bibliothèque sur des fichiers du répertoire donné.
 */
public class Example
{
    /**
     * Modèle observable entreposé en JSON.
     */
    public static class Settings extends PropertyChangeable
    {
        /**
         * Starts empty rather than null, so the first change event reports an empty old value:
         * setName("albevan") prints "change: name  -> albevan".
         */
        private String _name = "";

        public String getName()
        {
            return _name;
        }

        public void setName(String name)
        {
            // The old value must be read before the assignment. Firing afterwards with the field
            // would report the new value twice, and a change with equal values is not passed on.
            String previousName = _name;
            _name = name;
            firePropertyChange("name", previousName, name);
        }
    }

    public static void main(String[] args) throws Exception
    {
        // Without an argument this throws ArrayIndexOutOfBoundsException; the directory holds all
        // three storage files.
        String directory = args[0];

        BinaryStorage binaryStorage = new BinaryStorage(new File(PathFactory.createPath(directory, "binary/", "/data.bin")));
        binaryStorage.store(new ByteArrayInputStream("octets".getBytes(StandardCharsets.UTF_8)));
        try (InputStream inputStream = binaryStorage.load())
        {
            System.out.println("binary: " + new String(inputStream.readAllBytes(), StandardCharsets.UTF_8) + " in " + binaryStorage.getStorageFile());
        }

        Settings settings = new Settings();
        // Registered before setName so the change below is printed.
        settings.addPropertyChangeListener(event -> System.out.println("change: " + event.getPropertyName() + " " + event.getOldValue() + " -> " + event.getNewValue()));
        settings.setName("albevan");

        JsonStorage<Settings> jsonStorage = new JsonStorage<>(Settings.class, new File(PathFactory.createPath(directory, "settings.json")));
        jsonStorage.addObserver(new StorageObserver<Settings>()
        {
            @Override
            public void onModelLoaded(Settings model)
            {
                System.out.println("json loaded: " + model.getName());
            }

            @Override
            public void onModelStored(Settings model)
            {
                System.out.println("json stored: " + model.getName());
            }
        });
        // The observer prints "json stored" on store and then "json loaded" on load; the model
        // returned by load is not kept.
        jsonStorage.store(settings);
        jsonStorage.load();

        PropertiesStorage propertiesStorage = new PropertiesStorage(new File(PathFactory.createPath(directory, "app.properties")), "Example");
        Properties properties = new Properties();
        properties.setProperty("language", "fr");
        propertiesStorage.store(properties);
        // The first line read back is the comment given to the constructor, so it prints
        // "#Example".
        System.out.println("properties: " + propertiesStorage.load() + ", first line " + Files.readAllLines(propertiesStorage.getStorageFile().toPath()).get(0));

        I18nManager defaultManager = new I18nManager();
        // A key with no translation yields an empty string rather than an exception.
        System.out.println("i18n default (" + defaultManager.getCurrentLocale() + "): " + defaultManager.getTranslation("greeting") + " / " + defaultManager.getTranslation("title"));
        I18nManager frenchManager = new I18nManager(Locale.FRANCE);
        System.out.println("i18n " + frenchManager.getCurrentLocale() + ": " + frenchManager.getTranslation("greeting") + " / " + frenchManager.getTranslation("title"));
    }
}
