/*
 * Lists the four media categories a scan can target, OTHER included.
 */
package app.scan.model;

public enum MediaType {
    PHOTO, VIDEO, AUDIO, OTHER
}
