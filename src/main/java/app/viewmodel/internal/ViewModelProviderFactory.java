package app.viewmodel.internal;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.r0_2;

import java.util.ArrayList;
import java.util.List;

import app.collect.ListUtils;
import functions.Function0;
import runtime.TypeReference;
import runtime.TypeReferences;
import owners.StoreOwner;
import parameters.ExtrasBase;

/**
 * Extras that start from the produced extras' items and answer one type from the store owner.
 */
public final class ViewModelProviderFactory extends ExtrasBase {
    public final StoreOwner owner;

    public ViewModelProviderFactory(Function0 extrasProducer, StoreOwner storeOwner) {
        super(2, initialList(extrasProducer));
        this.owner = storeOwner;
    }

    // Copies the items of the produced extras, or starts with an empty list
    private static ArrayList initialList(Function0 producer) {
        ExtrasBase extras;
        List items;
        if (producer != null && (extras = (ExtrasBase) producer.invoke()) != null && (items = extras.items) != null) {
            return ListUtils.copyToList(items);
        }
        return new ArrayList();
    }

    @Override 
    public final Object get(TypeReference type) {
        // Requests for o0_2 are answered from the owner. Every other type is looked up by the base
        // class.
        if (type.equals(TypeReferences.of(o0_2.class))) {
            return r0_2.c(this.owner);
        }
        return super.get(type);
    }
}
