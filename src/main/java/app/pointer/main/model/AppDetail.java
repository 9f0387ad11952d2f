package app.pointer.main.model;

import app.pointer.load.model.AppEntry;

/**
 * The config entry as the splash screen receives it.
 */
public class AppDetail extends AppEntry {
}
