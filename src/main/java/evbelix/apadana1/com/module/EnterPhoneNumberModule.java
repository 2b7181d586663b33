/*
 * Holds the injector subcomponent for EnterPhoneNumber; the abstract Builder takes the
 * EnterPhoneNumber instance and builds an injector that fills it.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;

public abstract class EnterPhoneNumberModule {
    public interface EnterPhoneNumberSubcomponent extends AndroidInjector<EnterPhoneNumber> {
        abstract class Builder extends AndroidInjector.Builder<EnterPhoneNumber> {
        }
    }
}
