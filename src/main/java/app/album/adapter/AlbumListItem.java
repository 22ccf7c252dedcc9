package app.album.adapter;

/**
 * A row of FileAdapter: a DateHeader or an OtherItem.
 */
public abstract class AlbumListItem {
}
