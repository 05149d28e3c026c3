/*
 * Shows a title and a zoomable image loaded by Glide from the "title" and "statsUrl" intent
 * extras, with a done label that closes the screen like the back button.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import dalvilin.sports.R

class VirtualLeagueStatsActivity : AppCompatActivity() {

    private var title: String? = null
    private var statsUrl: String? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDone: TextView
    private lateinit var ivStats: PhotoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_virtual_stats)

        // Both values stay null when the intent has no extras or lacks these keys.
        title = intent.extras?.getString("title")
        statsUrl = intent.extras?.getString("statsUrl")

        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = title

        tvDone = findViewById(R.id.tv_done)
        tvDone.setOnClickListener {
            onBackPressed()
        }

        ivStats = findViewById(R.id.iv_stats)
        Glide.with(this).load(statsUrl).into(ivStats)
    }
}
