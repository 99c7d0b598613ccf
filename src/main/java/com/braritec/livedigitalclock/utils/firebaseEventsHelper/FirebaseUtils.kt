/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.braritec.livedigitalclock.utils.firebaseEventsHelper

class FirebaseUtils
