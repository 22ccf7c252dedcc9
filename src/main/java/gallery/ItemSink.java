/*
 * Declares submit, through which a caller hands over one ItemRecord per call.
 */
package gallery;

import items.ItemRecord;

/**
 * Takes records.
 */
public interface ItemSink {
    void submit(ItemRecord record);
}
