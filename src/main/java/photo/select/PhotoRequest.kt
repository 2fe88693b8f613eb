/*
 * Holds state for one photo selection request: a weak reference to the host fragment's activity,
 * which is null if the fragment was unattached at construction, plus a lateinit URI-list callback
 * and photo fragment.
 */
package photo.select

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvetix.lklfile.GetPhotoFragment
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class PhotoRequest constructor(fragment: Fragment) {

    val resultTag = "ACTIVITY_RESULT_FRAGMENT_WEEEEE_PHOTO"

    var activityRef: Reference<FragmentActivity?>

    lateinit var resultCallback: (List<Uri>) -> Unit

    lateinit var photoFragment: GetPhotoFragment

    init {
        activityRef = WeakReference<FragmentActivity?>(fragment.activity)
    }
}
