package valvovia

import androidx.appcompat.app.AppCompatActivity

/** The AppCompat activity that the app's plain activities extend. */
typealias BaseActivity = AppCompatActivity
