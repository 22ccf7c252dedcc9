/*
 * Builds a Firebase component instance chosen by the variant given at construction, so one factory
 * class serves several registrations. Variant 0 assembles a HeartBeatController from the
 * container's Context, the app's persistence key, the set of HeartBeatConsumer instances, a lazy
 * UserAgentPublisher provider and the Executor stored under the qualified key. Variants 1 and 2
 * delegate to the messaging and performance registrars.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class ComponentFactoryImpl implements ComponentFactory {
    /**
     * Any value other than 0, 1 or 2 falls through to the remote config registrar in create.
     */
    public final int variant;
    /**
     * Key of the Executor in variant 0; every other variant passes it on to its registrar call.
     */
    public final Qualified qualified;

    public ComponentFactoryImpl(Qualified qualified, int variant) {
        this.variant = variant;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.variant) {
            case 0:
                return new HeartBeatController((Context) componentContainer.get(Context.class),
                        ((FirebaseApp) componentContainer.get(FirebaseApp.class)).getPersistenceKey(),
                        componentContainer.setOf(Qualified.unqualified(HeartBeatConsumer.class)),
                        componentContainer.getProvider(UserAgentPublisher.class),
                        (Executor) componentContainer.get(this.qualified));
            case 1:
                return FirebaseMessagingRegistrar.a(this.qualified, componentContainer);
            case 2:
                return FirebasePerfRegistrar.b(this.qualified, componentContainer);
            default:
                return RemoteConfigRegistrar.a(this.qualified, componentContainer);
        }
    }
}
