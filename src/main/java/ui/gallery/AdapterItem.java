package ui.gallery;

/**
 * A row of the media grid: a DateHeader or a MediaItemData.
 */
public abstract class AdapterItem {
}
