package f;

/** Stand-in for the obfuscated AppCompat activity base: AppCompat's own. */
public class f_2 extends androidx.appcompat.app.AppCompatActivity {
}
