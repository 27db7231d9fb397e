/*
 * Stand-in for the small-video-record library (mabeijianxi.camera), written for this project from
 * the calls the app makes.
 */
package mabeijianxi.camera.model;

/**
 * Variable bit-rate setting of the recorder; the system recorder chooses the bit rate itself.
 */
public class AutoVBRMode {
}
