package app.tormero.observer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.ViewModelFragment;

import app.livedata.DistinctObserver;

import tech.prirelix.global.feature.tormero.driver.DriverFragment;

public final class DriverObserver
   implements Observer {
  public final int kind;
  public final Object owner;
  public final Object target;

  public DriverObserver(Object owner, Object target, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void onChanged(Object param) {
    // kind decides what owner and target must be. With 0, owner is a DriverFragment and target a
    // MutableLiveData. With any other kind, owner is a LiveData array and target a DistinctObserver. A
    // mismatch throws ClassCastException.
    switch (this.kind) {
      default: {
        // collects the current value of every source and hands them on together
        DistinctObserver combiner = (DistinctObserver) this.target;
        LiveData[] sources = (LiveData[]) this.owner;
        // One slot per source, in source order. An empty source array hands on an empty array.
        Object[] values = new Object[sources.length];
        int length = sources.length;
        int index = 0;
        int slot = 0;
        while (index < length) {
          values[slot] = sources[index].getValue();
          ++index;
          ++slot;
        }

        combiner.update(values);
        break;
      }
      case 0: {
        ViewModelFragment fragment = (DriverFragment) this.owner;
        MutableLiveData pending = (MutableLiveData) this.target;
        String text = (String) param;
        // A null value does nothing. Otherwise the text goes to inputText first, and pending gets
        // null only after that.
        if (text != null) {
          ((DriverViewModel) fragment.getViewModel()).inputText.setValue(text);
          pending.setValue(null);
        }
      }
    }
  }
}
