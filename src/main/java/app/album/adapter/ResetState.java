/*
 * Stateless marker with one shared instance, carried by the selection flow.
 */
package app.album.adapter;

public final class ResetState {
    public static final ResetState INSTANCE = new ResetState();
}
