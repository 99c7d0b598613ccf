/*
 * Drives each alarm mission from start to finish through the overlay and checks both outcomes. A
 * cleared mission starts the splash screen, finishes the activity and leaves a stop broadcast
 * last. A wrong or incomplete attempt leaves the finish control disabled or falls back to the
 * wake-up screen. Every test first opens the mission with AlarmOverlayLauncher.mission, because
 * the mission classes expose their live bindings and answers only once that screen exists. Input
 * is given the way a user gives it (digit taps, grid taps, accelerometer readings, long presses,
 * typed text), with looper time after each so the tap debounce and the mission timers can pass.
 */
package com.braritec.livedigitalclock.alarm

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.broadcastActions
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.click
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.idle
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.mission
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.startedActivity
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.MathMissionManager
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.MemoryMissionClass
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutGameMathMissionBinding
import com.braritec.livedigitalclock.resetAppStatics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder

/**
 * Each mission is reached as the user reaches it: the overlay's wake-up screen, its mission button,
 * the mission screen showing the alarm's mission.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmMissionTest {

    @Before
    fun setUp() = resetAppStatics()

    /**
     * Koin's global context is stopped after every test, so the next test's application can start
     * it again without finding it already running.
     */
    @After
    fun tearDown() = stopKoin()

    private fun AlarmOverlayActivity.part(id: Int): View = findViewById(id)

    /** Mission cleared: splash started, the task finished, the alarm told to stop. */
    private fun assertAlarmStopped(activity: AlarmOverlayActivity, action: String) {
        // startedActivity takes the next started activity off Robolectric's queue, so this check
        // can pass only once per launch.
        assertEquals(SplashActivity::class.java.name, startedActivity())
        assertTrue(activity.isFinishing)
        // last() throws when nothing was broadcast, which also fails the test.
        assertEquals(action, broadcastActions().last())
    }

    /**
     * Taps the math keypad for each decimal digit of number, most significant first.
     */
    private fun type(math: LayoutGameMathMissionBinding, number: Int) {
        val keys = with(math) {
            listOf(
                button0MathGameMission, button1MathGameMission, button2MathGameMission, button3MathGameMission,
                button4MathGameMission, button5MathGameMission, button6MathGameMission, button7MathGameMission,
                button8MathGameMission, button9MathGameMission
            )
        }
        // A digit character minus '0' gives its key index, so 47 taps key 4 and then key 7, each
        // followed by 600 ms of looper time. The number must not be negative, because a '-' sign
        // maps to no key.
        number.toString().forEach { click(keys[it - '0']) }
    }

    /**
     * Sends times accelerometer readings with the whole magnitude on the x axis, so each vector's
     * length equals magnitude.
     */
    private fun accelerate(activity: AlarmOverlayActivity, magnitude: Float, times: Int, gapMs: Long) {
        val sensorManager = activity.getSystemService(SensorManager::class.java)
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        repeat(times) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(magnitude, 0f, 0f))
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
            )
            // Between readings both the Robolectric looper clock and the real clock move forward
            // by gapMs.
            idle(gapMs)
            Thread.sleep(gapMs) // the missions debounce by wall-clock time (System.currentTimeMillis)
        }
    }

    @Test
    fun mathSolvedStopsAlarm() {
        // The first MissionModel argument selects the mission, as the tests here pair them: 0
        // math, 1 memory, 2 shake, 3 steps, 4 hold, 5 typed word. The fourth argument is the count
        // asked for; 2 shows progress "1/2" after one round in wrongMathAnswerDoesNotAdvance.
        val activity = mission(MissionModel(0, "Easy", 0, 1))
        val math = MathMissionManager.mathBinding
        // The answer is read from the manager's current pair rather than worked out here, so it
        // always matches the question that was drawn.
        type(math, MathMissionManager.answer.second)
        click(math.buttonResultMathGameMission)
        // Math is the only mission here whose completion leaves "missionAlarm" as the last
        // broadcast; all the others expect "stopAlarm".
        assertAlarmStopped(activity, "missionAlarm")
    }

    @Test
    fun memoryPickedStopsAlarm() {
        val activity = mission(MissionModel(1, "Easy", 0, 1))
        idle(4000) // the targets are shown, then turned
        val memory = MemoryMissionClass.memoryBinding
        assertFalse(memory.nextButtonMemoryGameMission.isEnabled)
        // Taps the grid cells in the order targetSequence lists them. The Next button is disabled
        // before the taps and enabled after the last one.
        MemoryMissionClass.targetSequence.toList().forEach { click(memory.memoryGrid.getChildAt(it)) }
        assertTrue(memory.nextButtonMemoryGameMission.isEnabled)
        click(memory.nextButtonMemoryGameMission)
        assertAlarmStopped(activity, "stopAlarm")
    }

    @Test
    fun shakenStopsAlarm() {
        val activity = mission(MissionModel(2, "Easy", 0, 2), accelerometer = true)
        // Two readings of 30 with 300 ms gaps meet a shake count of 2.
        // tooFewShakesTimeOutBackToWakeup sends one and sees the counter at "1".
        accelerate(activity, 30f, times = 2, gapMs = 300)
        val done = activity.part(R.id.shakePhoneGameMissionIncludeLayout).findViewById<View>(R.id.doneButtonShakeGameMission)
        assertTrue(done.isEnabled)
        click(done)
        assertAlarmStopped(activity, "stopAlarm")
    }

    @Test
    fun stepsTakenStopAlarm() {
        val activity = mission(MissionModel(3, "Easy", 0, 2), accelerometer = true)
        // Steps use a smaller magnitude of 20 and a longer 700 ms gap. tooFewStepsKeepDoneLocked
        // shows that two such readings leave the step counter at "1".
        accelerate(activity, 20f, times = 2, gapMs = 700)
        val done = activity.part(R.id.takeStepsGameMissionIncludeLayout).findViewById<View>(R.id.doneButtonTakeStepsGameMission)
        assertTrue(done.isEnabled)
        click(done)
        assertAlarmStopped(activity, "stopAlarm")
    }

    @Test
    fun heldButtonStopsAlarm() {
        val activity = mission(MissionModel(4, "Easy", 0, 2))
        val hold = HoldButtonMissionClass.holdBinding
        // The long click begins the hold. 2100 ms of looper time then carries it past completion
        // for a count of 2.
        hold.holdButton.performLongClick()
        idle(2100)
        assertTrue(hold.doneButton.isEnabled)
        click(hold.doneButton)
        assertAlarmStopped(activity, "stopAlarm")
    }

    @Test
    fun typedWordStopsAlarm() {
        val activity = mission(MissionModel(5, "", 0, 0, "Characteristics"))
        val text = activity.part(R.id.enterTextGameMissionIncludeLayout)
        // The target word is read off the screen instead of the model, so the test types exactly
        // what is shown.
        val word = text.findViewById<TextView>(R.id.wordText).text.toString()
        text.findViewById<EditText>(R.id.userEditTextEnterTextGameMission).setText(word)
        val done = text.findViewById<View>(R.id.doneButtonEnterTextGameMission)
        assertTrue(done.isEnabled)
        click(done)
        assertAlarmStopped(activity, "stopAlarm")
    }

    @Test
    fun wrongMathAnswerDoesNotAdvance() {
        val activity = mission(MissionModel(0, "Easy", 0, 2))
        val math = MathMissionManager.mathBinding
        // The true answer plus one can never equal it, so this input is wrong every time.
        type(math, MathMissionManager.answer.second + 1)
        click(math.buttonResultMathGameMission)
        // 900 ms lets the wrong-answer feedback run before the progress and the tint are read.
        idle(900)
        assertEquals("1/2", math.progressText.text.toString())
        assertEquals(activity.getColor(R.color.ic_red_alarm), math.answerField.backgroundTintList!!.defaultColor)
        assertNull(startedActivity())
    }

    @Test
    fun wrongMemoryPickKeepsFinishLocked() {
        val activity = mission(MissionModel(1, "Easy", 0, 1))
        idle(4000)
        val memory = MemoryMissionClass.memoryBinding
        // Picks the lowest grid index that is not a target. first() throws if every cell is a
        // target.
        val miss = (0 until memory.memoryGrid.childCount).first { it !in MemoryMissionClass.targetSequence }
        click(memory.memoryGrid.getChildAt(miss))
        assertEquals(activity.getString(R.string.text_game_failed), memory.statusText.text.toString())
        assertFalse(memory.nextButtonMemoryGameMission.isEnabled)
    }

    @Test
    fun tooFewShakesTimeOutBackToWakeup() {
        val activity = mission(MissionModel(2, "Easy", 0, 2), accelerometer = true)
        accelerate(activity, 30f, times = 1, gapMs = 300)
        val shake = activity.part(R.id.shakePhoneGameMissionIncludeLayout)
        assertFalse(shake.findViewById<View>(R.id.doneButtonShakeGameMission).isEnabled)
        assertEquals("1", shake.findViewById<TextView>(R.id.shakeCountText).text.toString())
        // 10,100 ms with too few shakes lets the mission time out, and navigation returns to
        // alarmMainFragment.
        idle(10_100)
        assertEquals(R.id.alarmMainFragment, AlarmOverlayLauncher.destination(activity))
    }

    @Test
    fun tooFewStepsKeepDoneLocked() {
        val activity = mission(MissionModel(3, "Easy", 0, 3), accelerometer = true)
        accelerate(activity, 20f, times = 2, gapMs = 700)
        val steps = activity.part(R.id.takeStepsGameMissionIncludeLayout)
        assertFalse(steps.findViewById<View>(R.id.doneButtonTakeStepsGameMission).isEnabled)
        assertEquals("1", steps.findViewById<TextView>(R.id.stepsCountText).text.toString())
    }

    @Test
    fun shortHoldResets() {
        mission(MissionModel(4, "Easy", 0, 3))
        val hold = HoldButtonMissionClass.holdBinding
        hold.holdButton.performLongClick()
        idle(1000)
        // An ACTION_UP event with zero times at (0, 0) releases the hold after 1000 ms, before it
        // has finished.
        hold.holdButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle(1000)
        assertFalse(hold.doneButton.isEnabled)
        assertEquals("3", hold.repetitionText.text.toString())
        // After the early release, the repetition counter still reads "3" and the bar reads 3000,
        // the values this test treats as reset.
        assertEquals(3000, hold.holdProgressBar.progress)
    }

    @Test
    fun wrongWordKeepsDoneLocked() {
        val activity = mission(MissionModel(5, "", 0, 0, "Characteristics"))
        val text = activity.part(R.id.enterTextGameMissionIncludeLayout)
        val word = text.findViewById<TextView>(R.id.wordText).text.toString()
        // '#' replaces only the first letter, so the typed text has the right length but is not
        // the word.
        text.findViewById<EditText>(R.id.userEditTextEnterTextGameMission).setText("#" + word.drop(1))
        assertFalse(text.findViewById<View>(R.id.doneButtonEnterTextGameMission).isEnabled)
    }
}
