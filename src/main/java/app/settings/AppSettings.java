package app.settings;

/**
 * App-wide settings singleton held by the dependency container; screens ask for it but read no
 * member of it.
 */
public final class AppSettings {
}
