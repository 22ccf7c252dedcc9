package heartbeat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * The element builders of the serial descriptors that androidx.lifecycle.DeferredFactory builds: kind 3 is a
 * polymorphic value ("type" and "value" elements), kind 7 an object (no elements). The serializers'
 * own annotation lists are private to kotlinx.serialization, so none are set.
 */
public final class SerialElementsBuilder implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final Object serializer;
    public final int kind;

    public SerialElementsBuilder(Object serializer, int kind) {
        this.serializer = serializer;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ClassSerialDescriptorBuilder builder) {
        // Kind 7 (an object) and every other kind add no elements, which gives an empty element
        // list.
        if (this.kind == 3) {
            PolymorphicSerializer polymorphic = (PolymorphicSerializer) this.serializer;
            // The "type" element is a String, naming which subclass the value is.
            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
            // The value's descriptor is CONTEXTUAL and carries the base class in its name; for a
            // base class Shape it reads Polymorphic<Shape>. The concrete serializer is chosen at
            // runtime, so this descriptor declares no elements.
            SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphic.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], it -> Unit.INSTANCE);
            // Both elements are passed isOptional false, so both must be present.
            builder.element("value", value, CollectionsKt.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
