package app.viewmodel.internal;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;

/**
 * Extras that start from the produced extras' items and answer one type from the store owner.
 */
public final class ViewModelProviderFactory extends ParametersHolder {
    public final CreationExtras owner;

    public ViewModelProviderFactory(Function0 extrasProducer, CreationExtras storeOwner) {
        super(initialList(extrasProducer), null);
        this.owner = storeOwner;
    }

    // Copies the items of the produced extras, or starts with an empty list
    private static List initialList(Function0 producer) {
        ParametersHolder extras;
        List items;
        if (producer != null && (extras = (ParametersHolder) producer.invoke()) != null && (items = extras.getValues()) != null) {
            return CollectionsKt.toMutableList(items);
        }
        return new ArrayList();
    }

    @Override 
    public final Object getOrNull(KClass type) {
        // Requests for SavedStateHandle are answered from the owner. Every other type is looked up by the base
        // class.
        if (type.equals(Reflection.getOrCreateKotlinClass(SavedStateHandle.class))) {
            return SavedStateHandleSupport.createSavedStateHandle(this.owner);
        }
        return super.getOrNull(type);
    }
}
