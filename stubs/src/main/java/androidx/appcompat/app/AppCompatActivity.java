// Stand-in for AndroidX AppCompatActivity: the app's activities' base; all it adds here is FragmentActivity's.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
