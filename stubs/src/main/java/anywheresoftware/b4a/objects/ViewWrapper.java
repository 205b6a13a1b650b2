// Stand-in for B4A's ViewWrapper: a library object that wraps an Android view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {

    protected BA ba;
    private T object;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
