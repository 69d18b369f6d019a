/*
 * Creates ViewModels for ViewModelProvider from a map of class to provider. create first looks up
 * the exact class. It then falls back to the first entry whose key is a subtype of the requested
 * class, and throws IllegalArgumentException when nothing matches. Any exception from the chosen
 * provider is wrapped in a RuntimeException.
 */
package app.di;

import java.util.Iterator;
import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> creator = this.creators.get(modelClass);
        if (creator == null) {
            Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> iterator = this.creators.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry = iterator.next();
                // For example, asking for a base class that two registered ViewModels extend
                // returns whichever of them the map yields first, so the result depends on the
                // map's iteration order.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        } else {
            try {
                // The cast is unchecked, so a provider registered under a key its product does not
                // match fails with ClassCastException in the caller.
                return (T) creator.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
