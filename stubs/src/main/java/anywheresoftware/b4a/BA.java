// Stand-in for B4A's BA, the handle a B4A library gets to its activity. B4A's dispatch of events to an
// app's subs is not rebuilt: raiseEvent logs the event and its params.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public class BA {

    public final Context context;
    public final Activity activity;
    public final Locale cul = Locale.US;

    public BA(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public void raiseEvent(Object sender, String event, Object... params) {
        Log.i("B4A", event + Arrays.toString(params));
    }

    /** The name under which B4A's designer and code know a library's type. */
    public @interface ShortName {
        String value();
    }

    public @interface Version {
        float value();
    }

    /** Marks a type that lives in its activity. */
    public @interface ActivityObject {
    }
}
