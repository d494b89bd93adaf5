/*
 * Draws marks, racecourses and a history of wind and current measurements on a map, and opens a
 * popup for one measurement marker with a line joining the marker to the popup. The marksList,
 * racecourseList and currentHistory lists are assigned from outside and read while drawing. The
 * markers, polylines, historyOverlays and historyLines lists keep what was put on the map, so the
 * redraw methods can take it off again before drawing anew. drawMark, drawCourse and redrawHistory
 * add nothing while map is null, and the marker factories require map to be set.
 */
package app.historic

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import com.lsc.app.R

class MapFragment : x0.n_2(R.layout.fragment_map) {

    @JvmField var map: a3.d_2? = null
    /**
     * Being lateinit, this list must be assigned before redrawHistory runs with a map, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var currentHistory: List<CurrentMeasurement>
    @JvmField var trackingEnabled = false
    @JvmField var lastPosition: LatLng? = null
    @JvmField var lastUpdate: Long = 0
    var measurementPopup: PopupWindow? = null
    @JvmField var measurementLine: g2.j_2? = null
    /**
     * Must be assigned before drawCourse or redrawMarks runs, since both read it without a check.
     */
    lateinit var marksList: List<Mark>
    lateinit var racecourseList: List<Racecourse>
    /**
     * Holds the wind and current markers from the last redrawHistory so the next call can take
     * them off the map first.
     */
    @JvmField val historyOverlays = ArrayList<g2.g>()
    @JvmField val historyLines = ArrayList<g2.j_2>()
    /**
     * Holds every marker drawMark produced, including the end marks that drawCourse adds, and
     * redrawMarks takes all of them off the map.
     */
    val markers = ArrayList<g2.g>()
    @JvmField val polylines = ArrayList<g2.j_2>()
    /**
     * Chooses between a labelled bitmap icon and a plain tinted icon in drawMark, so it only
     * affects marks drawn after it changes.
     */
    @JvmField var labelsEnabled = true

    /**
     * Each of the five control buttons gets its own MapActionListener, built from this fragment
     * and a distinct index from 0 to 4.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapFrag = childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment
        // The map fragment's delegate must be reached on the main thread, so any other thread
        // fails here before any state changes.
        if (Looper.getMainLooper() !== Looper.myLooper()) {
            throw IllegalStateException("getMapAsync must be called on the main thread.")
        }
        // Hands this fragment to the map fragment's delegate, or queues it until the delegate exists
        val mapDelegate = mapFrag.S
        val createdDelegate = mapDelegate.mapDelegate
        if (createdDelegate != null) {
            createdDelegate.w(this)
        } else {
            mapDelegate.mapReadyCallbacks.add(this)
        }

        // Map controls
        view.findViewById<ImageButton>(R.id.btnRecordCurrent).setOnClickListener(MapActionListener(this, 0))
        view.findViewById<ImageButton>(R.id.btnWind).setOnClickListener(MapActionListener(this, 1))
        view.findViewById<ImageButton>(R.id.btnAddMark).setOnClickListener(MapActionListener(this, 2))
        view.findViewById<ImageButton>(R.id.btnSetCourse).setOnClickListener(MapActionListener(this, 3))
        view.findViewById<ImageButton>(R.id.btnToggleLabels).setOnClickListener(MapActionListener(this, 4))
    }

    /**
     * Picks an icon from the mark type, then builds either a labelled bitmap or a plain
     * black-tinted icon, depending on labelsEnabled.
     */
    fun drawMark(mark: Mark) {
        val iconRes = when (mark.type) {
            MarkType.PIN -> R.drawable.ic_mark_pin
            MarkType.BOAT -> R.drawable.ic_mark_boat
            MarkType.MARK -> R.drawable.ic_mark_cylinder
            MarkType.WAYPOINT -> R.drawable.ic_mark_waypoint
        }

        val icon = if (labelsEnabled) {
            val d = AppCompatResources.getDrawable(requireContext(), iconRes)!!
            // Each dimension is kept at least 1 pixel, so createBitmap never gets a zero width or
            // height from this path.
            var width = (d.intrinsicWidth * 1.0f).toInt()
            if (width < 1) {
                width = 1
            }
            var height = (d.intrinsicHeight * 1.0f).toInt()
            if (height < 1) {
                height = 1
            }
            // Extra room below the icon for the label
            val bmp = Bitmap.createBitmap(width, height + 40, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            d.setBounds(0, 0, width, height)
            d.draw(canvas)

            val paint = Paint().apply {
                color = Color.BLACK
                textSize = 30f
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
                setShadowLayer(3f, 0f, 0f, Color.WHITE)
            }
            // The text is centred horizontally, with its baseline 35 px below the icon, inside the
            // 40 px strip added beneath it; for a 48×48 drawable the bitmap is 48×88 and the text
            // sits at (24, 83).
            canvas.drawText(mark.name, width / 2f, height + 35f, paint)
            f2.c_2.l(bmp)
        } else {
            // Without labels the icon is tinted black at its intrinsic size, and the name only
            // goes into the marker options.
            createIconDescriptor(iconRes, Color.BLACK, 1.0f)
        }

        val m = map?.let {
            val options = g2.h()
            options.a = mark.position
            options.d = icon
            options.e = 0.5f
            options.f = 0.5f
            options.b = mark.name // Use name as title
            it.s(options)
        }
        m?.b(mark.timestamp)
        // Only a marker that actually resulted is stored, so a null map leaves markers unchanged.
        m?.let { markers.add(it) }
    }

    /**
     * Draws a magenta line from the origin mark along the course bearing, adds a mark at its far
     * end, and may add a green start line.
     */
    fun drawCourse(course: Racecourse) {
        val start = marksList.firstOrNull { it.id == course.originMarkId }
        // Without a mark whose id matches the origin, nothing is drawn, not even the end mark.
        if (start != null) {
            val startLatLng = start.position
            // Course distance is multiplied by 1852 to give metres, so a distance of 0.5 places
            // the end 926 m from the start.
            val bearing = course.angle
            // Distance is kept in nautical miles
            val end = offsetLatLng(startLatLng, course.distance * 1852.0, bearing)

            val courseLine = map?.let {
                val options = g2.k_2()
                options.a(startLatLng, end)
                options.c = Color.MAGENTA
                options.b = 5f
                options.g = true
                it.t(options)
            }
            if (courseLine != null) {
                // Hands the racecourse to the line's remote delegate
                try {
                    val delegate: b2.a_2 = courseLine.a as b2.e_2
                    val data = delegate.c()
                    b2.i_2.b(data, w1.b_2(course))
                    delegate.d(data, 27)
                } catch (e: RemoteException) {
                    throw g1.c_2(e)
                }
                polylines.add(courseLine)
            }
            // The end mark goes through drawMark and so follows labelsEnabled; a course named
            // "Alpha" gives a mark named "Alpha_End".
            drawMark(Mark(course.timestamp, course.name + "_End", MarkType.MARK, end, course.timestamp))

            val lineLength = course.startLineLength
            // The start line length goes to offsetLatLng unconverted, as metres, and a value of
            // zero or less skips the start line.
            if (lineLength > 0.0) {
                // Perpendicular line to the left of the course
                val lineEnd = offsetLatLng(startLatLng, lineLength, (bearing + 270.0) % 360.0)
                // The start line bearing is the course bearing plus 270, wrapped into 0 to 360: a
                // course at 30° gives a start line at 300°.
                val startLine = map?.let {
                    val options = g2.k_2()
                    options.a(startLatLng, lineEnd)
                    options.c = Color.GREEN
                    options.b = 5f
                    it.t(options)
                }
                if (startLine != null) {
                    polylines.add(startLine)
                }
            }
        }
    }

    /**
     * The drawable is tinted, then scaled by f. With f = 0.33, a 24 px drawable gives a 7 px
     * bitmap, because toInt truncates 7.92.
     */
    fun createIconDescriptor(@DrawableRes id: Int, @ColorInt color: Int, f: Float): e2.a_2 {
        val d = AppCompatResources.getDrawable(requireContext(), id)!!
        d.setTint(color)
        val bmp = Bitmap.createBitmap((d.intrinsicWidth * f).toInt(), (d.intrinsicHeight * f).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        d.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        return f2.c_2.l(bmp)
    }

    companion object {
        /**
         * Finds the point reached by travelling distanceMeters from latLng along bearingDegrees on
         * a sphere, using the standard great-circle destination formula. The returned longitude is
         * not wrapped here.
         */
        fun offsetLatLng(latLng: LatLng, distanceMeters: Double, bearingDegrees: Double): LatLng {
            val radLat = Math.toRadians(latLng.latitude)
            val radLng = Math.toRadians(latLng.longitude)
            val radBear = Math.toRadians(bearingDegrees)
            // Turns the distance into an angle at the centre. For example, 111120 m gives about
            // 0.01744 rad, so from (0, 0) at bearing 0 the result is about (0.999, 0).
            val distR = distanceMeters / 6371000.0

            val newLat = Math.asin(Math.sin(radLat) * Math.cos(distR) + Math.cos(radLat) * Math.sin(distR) * Math.cos(radBear))
            val newLng = radLng + Math.atan2(Math.sin(radBear) * Math.sin(distR) * Math.cos(radLat), Math.cos(distR) - Math.sin(radLat) * Math.sin(newLat))

            return LatLng(Math.toDegrees(newLat), Math.toDegrees(newLng))
        }

        /**
         * Maps a speed onto a colour ramp from dark blue through cyan, green and yellow to red.
         * Speeds at or above maxSpeed all give pure red.
         */
        fun speedToColor(speed: Double, maxSpeed: Double): Int {
            // t is the fraction of maxSpeed, capped at 1. With maxSpeed 30, a speed of 15 gives t
            // = 0.5.
            val t = (speed.coerceAtMost(maxSpeed) - 0.0) / (maxSpeed - 0.0)
            var r = 0.0f; var g = 0.0f; var b = 0.0f

            // Below 0.125 only blue varies, from half to full intensity. A speed of 0 gives rgb(0,
            // 0, 127).
            if (t < 0.125) {
                // Dark blue -> blue
                b = t.toFloat() / 0.125f * 0.5f + 0.5f
            } else if (t < 0.25) {
                // Blue -> cyan
                g = (t.toFloat() - 0.125f) / 0.125f
                b = 1.0f
            } else {
                // Cyan -> green -> yellow -> red, one quarter of the range each
                val scaled = t.coerceAtMost(1.0).toFloat() * 4
                // Because this branch only sees t of at least 0.25, scaled starts at 1. For t =
                // 0.5, scaled is 2.0 with fraction 0, so case 2 gives rgb(0, 255, 0); for t = 1,
                // scaled is 4 and falls to the else branch.
                val fraction = scaled % 1
                when (scaled.toInt()) {
                    0 -> {
                        g = fraction
                        b = 1.0f
                    }
                    1 -> {
                        g = 1.0f
                        b = 1.0f - fraction
                    }
                    2 -> {
                        r = fraction
                        g = 1.0f
                    }
                    3 -> {
                        r = 1.0f
                        g = 1.0f - fraction
                    }
                    else -> {
                        r = 1.0f
                    }
                }
            }

            // Each channel from 0 to 1 is scaled by 255 and truncated, so 0.5 becomes 127.
            return Color.rgb((r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
        }
    }

    /**
     * Shows one popup for the given measurement marker and draws a white patterned line from the
     * marker to the popup's corner.
     */
    fun showMeasurementPopup(marker: g2.g) {
        // The previous popup and its line are removed first, so at most one measurement popup and
        // line exist at a time.
        measurementPopup?.dismiss()
        measurementLine?.a()
        measurementLine = null
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popover_measurement, null)
        // Both dimensions are WRAP_CONTENT (-2), and the window is focusable.
        val popupWindow = PopupWindow(popupView, -2, -2, true)
        popupWindow.animationStyle = android.R.style.Animation_Dialog
        val title = popupView.findViewById<TextView>(R.id.popupTitle)
        val text = popupView.findViewById<TextView>(R.id.popupText)
        val delete = popupView.findViewById<Button>(R.id.popupDelete)

        // The title language follows isEnglish, while the body text is the marker's own title,
        // built in English or Spanish by the marker factories.
        title.text = if (isEnglish()) "Measurement" else "Medición"

        // Reads the marker title from its remote delegate
        val markerTitle = try {
            val delegate: b2.a_2 = marker.a as b2.b_2
            val reply = delegate.b(delegate.c(), 6)
            val value = reply.readString()
            reply.recycle()
            value
        } catch (e: RemoteException) {
            throw g1.c_2(e)
        }
        text.text = markerTitle

        delete.setOnClickListener(HistoryRemoveListener(marker, this, popupWindow))

        // Screen position of the marker
        val projection = map?.x()
        val point = if (projection != null) {
            val position = marker.a()
            q1.q_2.b(position)
            try {
                val delegate: b2.a_2 = projection.b as f2.b_2
                val data = delegate.c()
                b2.i_2.a(data, position)
                val reply = delegate.b(data, 2)
                val wrapper = w1.b_2.e(reply.readStrongBinder())
                reply.recycle()
                w1.b_2.f(wrapper) as Point
            } catch (e: RemoteException) {
                throw g1.c_2(e)
            }
        } else {
            null
        }

        // The popup is placed 100 px right of and 280 px above the marker's screen position.
        popupWindow.showAtLocation(requireView(), Gravity.NO_GRAVITY, point!!.x + 100, point.y - 280)
        measurementPopup = popupWindow
        popupWindow.setOnDismissListener(PopupDismissListener(this))

        // This repeats the popup offset so the line ends exactly where the popup was placed.
        val popupAnchor = Point(point.x + 100, point.y - 280)
        measurementLine = map?.let {
            val options = g2.k_2()
            val position = marker.a()
            val anchorProjection = map!!.x()
            // Map position of the popup anchor
            val points: Array<LatLng?> = try {
                val delegate: b2.a_2 = anchorProjection.b as f2.b_2
                val data = delegate.c()
                b2.i_2.b(data, w1.b_2(popupAnchor))
                val reply = delegate.b(data, 1)
                // A leading zero int in the reply means there is no position, in which case the
                // second point is null.
                val result = arrayOf(position, if (reply.readInt() == 0) null else LatLng.CREATOR.createFromParcel(reply))
                reply.recycle()
                result
            } catch (e: RemoteException) {
                throw g1.c_2(e)
            }
            options.a(*points)
            options.c = Color.WHITE
            options.b = 8f
            // Both pattern items are given for the line; the pattern list has two entries.
            options.k = listOf<g2.i_2>(g2.e_2(1, null), g2.f_2())
            it.t(options)
        }
    }

    /**
     * Rebuilds the history layer from currentHistory. Nothing happens without a map, so the old
     * entries then stay in both lists.
     */
    fun redrawHistory() {
        map?.let {
            // The old markers and lines are taken off the map before the lists are emptied, and
            // only visible entries are re-added.
            historyOverlays.forEach { marker ->
                try {
                    val delegate: b2.a_2 = marker.a as b2.b_2
                    delegate.d(delegate.c(), 1)
                } catch (e: RemoteException) {
                    throw g1.c_2(e)
                }
            }
            // Emptied only after each marker has been handed to its delegate, so no stale marker
            // is left untracked.
            historyOverlays.clear()
            historyLines.forEach { line -> line.a() }
            historyLines.clear()
            currentHistory.forEach { entry ->
                if (entry.visibleOnMap) {
                    val marker = if (entry.isWind) createWindMarker(entry.start, entry.speedKnots, entry.bearing, entry.timestamp)
                    else createCurrentMarker(entry.start, entry.speedKnots, entry.bearing, entry.timestamp)
                    historyOverlays.add(marker)

                    // Wind entries get a marker only. Current entries also get a cyan line to
                    // end, kept in historyLines.
                    if (!entry.isWind) {
                        val options = g2.k_2()
                        options.a(entry.start, entry.end)
                        options.c = Color.CYAN
                        options.b = 4f
                        historyLines.add(it.t(options))
                    }
                }
            }
        }
    }

    /**
     * Unlike redrawHistory, this runs even without a map, emptying markers while drawMark then
     * adds nothing.
     */
    fun redrawMarks() {
        markers.forEach {
            // Removes the marker through its remote delegate
            try {
                val delegate: b2.a_2 = it.a as b2.b_2
                delegate.d(delegate.c(), 1)
            } catch (e: RemoteException) {
                throw g1.c_2(e)
            }
        }
        markers.clear()
        // Only marks flagged visible are drawn again; course end marks are not in marksList, so
        // they stay off until drawCourse runs again.
        marksList.forEach { if (it.visible) drawMark(it) }
    }

    /**
     * Builds a rotated wind arrow marker; map must be set, or the map!! below throws before latLng
     * is checked.
     */
    fun createWindMarker(latLng: LatLng?, speed: Double, angle: Double, timestamp: Long): g2.g {
        // Wind colours use a 30 kn full scale, and the arrow is enlarged by 1.5.
        val icon = createIconDescriptor(R.drawable.ic_wind_arrow, speedToColor(speed, 30.0), 1.5f)
        // A speed of 12.34 kn at 45° gives "Wind measurement: 12.3 kn @ 45°".
        val title = if (isEnglish()) "Wind measurement: %.1f kn @ %.0f°".format(speed, angle)
                    else "Medición de viento: %.1f kn @ %.0f°".format(speed, angle)
        val currentMap = map!!
        val options = g2.h()
        if (latLng == null) {
            throw IllegalArgumentException("latlng cannot be null - a position is required.")
        }
        options.a = latLng
        options.d = icon
        options.e = 0.5f
        options.f = 0.5f
        options.j = angle.toFloat()
        options.i = true
        options.b = title
        val marker = currentMap.s(options)!!
        marker.b(timestamp)
        return marker
    }

    /**
     * Builds a rotated current arrow marker much like createWindMarker, with its own scale, colour
     * range and title.
     */
    fun createCurrentMarker(latLng: LatLng?, speed: Double, angle: Double, timestamp: Long): g2.g {
        // Current colours use a 5 kn full scale, so 2.5 kn gives t = 0.5 and a green arrow, and
        // the icon is shrunk to 0.33 of its size.
        val icon = createIconDescriptor(R.drawable.ic_current_arrow, speedToColor(speed, 5.0), 0.33f)
        val currentMap = map!!
        val options = g2.h()
        if (latLng == null) {
            throw IllegalArgumentException("latlng cannot be null - a position is required.")
        }
        options.a = latLng
        options.d = icon
        options.e = 0.5f
        options.f = 0.885f
        options.j = angle.toFloat()
        options.i = true
        // The title is untranslated and carries two decimals, so 1.234 kn at 90° gives "1.23 kn @
        // 90°".
        options.b = "%.2f kn @ %.0f°".format(speed, angle)
        val marker = currentMap.s(options)!!
        marker.b(timestamp)
        return marker
    }

    /**
     * Asks for fine and coarse location through the attached fragment manager's launcher, using
     * request code 1001.
     */
    fun requestLocationPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Requesting permissions needs an attached host, so a detached fragment throws here.
        if (s == null) {
            throw IllegalStateException("Fragment $this not attached to Activity")
        }
        val fragmentManager = j()
        if (fragmentManager.v != null) {
            val launchInfo = x0.w_2()
            launchInfo.a = e
            launchInfo.b = 1001
            fragmentManager.w.addLast(launchInfo)
            val launcher = fragmentManager.v
            val contract = launcher.c as v1.a_2
            val registry = launcher.d as a.j_2
            val key = launcher.b as String
            val requestCode = registry.b[key] as Int?
            if (requestCode == null) {
                throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $permissions. You must ensure the ActivityResultLauncher is registered before calling launch().")
            }
            // The key is recorded before the launch and removed again if launching throws, so a
            // failed launch does not leave it recorded.
            registry.d.add(key)
            try {
                registry.b(requestCode, contract, permissions)
                return
            } catch (exception: Exception) {
                registry.d.remove(key)
                throw exception
            }
        }
        // Without a launcher the host must still be present
        fragmentManager.n!!
    }

    /**
     * Only fine location counts here, so a user who granted just coarse location is reported as
     * not having permission.
     */
    fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Reads "app_lang" from the private "lang" preferences, defaulting to "es". Only the exact
     * value "en" selects English; any other value gives Spanish.
     */
    fun isEnglish() =
        requireContext().getSharedPreferences("lang", 0).getString("app_lang", "es") == "en"

}
