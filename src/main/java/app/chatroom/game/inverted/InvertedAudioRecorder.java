/*
 * Keeps one process-wide audio recorder. It hands MyAudioCapture two timestamped AAC file paths in
 * the voice directory. prepareCapture deletes the previous pair of files, builds new paths, and
 * creates the capture with 44100 and 1 as its last arguments. startRecording prepares and then
 * starts the capture, and stopRecording stops it and drops it. releaseRecorder also deletes both
 * files and clears the singleton, so the next getInstance call builds a new recorder.
 */
package app.chatroom.game.inverted;

import com.wellenia.AudioStateListener;
import com.wellenia.MyAudioCapture;

import app.config2.StoragePaths;

import java.io.File;

public class InvertedAudioRecorder {

    public static volatile InvertedAudioRecorder instance;

    public String inRotatePath;
    public String outRotatePath;
    public File inFile;
    public File outFile;

    public MyAudioCapture myAudioCapture = null;

    /**
     * Double-checked locking on a volatile field, so at most one instance is created even when
     * threads race.
     */
    public static InvertedAudioRecorder getInstance() {
        if (instance == null) {
            synchronized (InvertedAudioRecorder.class) {
                if (instance == null) {
                    instance = new InvertedAudioRecorder();
                }
            }
        }
        return instance;
    }


    public String getInRotatePath() {
        return inRotatePath;
    }

    public String getOutRotatePath() {
        return outRotatePath;
    }

    /**
     * The capture is stopped before its files are deleted. A file reference is cleared only when
     * it existed as a regular file.
     */
    public void releaseRecorder() {
        stopRecording();
        if (this.inFile != null) {
            if (this.inFile.exists() && this.inFile.isFile()) {
                this.inFile.delete();
                this.inFile = null;
            }
        }
        if (this.outFile != null) {
            if (this.outFile.exists() && this.outFile.isFile()) {
                this.outFile.delete();
                this.outFile = null;
            }
        }
        this.inRotatePath = null;
        this.outRotatePath = null;
        myAudioCapture = null;
        instance = null;
    }

    public void stopRecording() {
        if (this.myAudioCapture != null) {
            try {
                myAudioCapture.stopRecord();
                // Dropping the capture lets the next prepareCapture build a new one. Both files
                // and their paths are kept after a stop.
                myAudioCapture = null;
                if (this.inFile != null) {
                    if (this.inFile.exists()) {
                        this.inFile.isFile();
                    }
                }
                if (this.outFile != null) {
                    if (this.outFile.exists()) {
                        this.outFile.isFile();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                String msg = "InvertedAudioRecorder stopRecorder e is " + e.getMessage();
            }
        }
    }


    public MyAudioCapture prepareCapture(AudioStateListener listener) {
        // A new capture is built only when none exists. Otherwise the existing capture is returned
        // unchanged, and the listener passed in is ignored.
        if (myAudioCapture == null) {
            try {
                if (this.inFile != null) {
                    if (this.inFile.exists() && this.inFile.isFile()) {
                        this.inFile.delete();
                        this.inFile = null;
                    }
                }
                if (this.outFile != null) {
                    if (this.outFile.exists() && this.outFile.isFile()) {
                        this.outFile.delete();
                        this.outFile = null;
                    }
                }
                final String Filepath = StoragePaths.getVoiceDirPath();
                // Each name gets its own currentTimeMillis call, so the two timestamps can differ.
                this.inRotatePath = Filepath + "inrotate" + "_" + System.currentTimeMillis() + ".aac";
                this.outRotatePath = Filepath + "outrotate" + "_" + System.currentTimeMillis() + ".aac";
                this.inFile = new File(inRotatePath);
                this.outFile = new File(outRotatePath);
                this.myAudioCapture = new MyAudioCapture(this.inFile.getAbsolutePath(), outFile.getAbsolutePath(), 44100, 1);
                if (listener != null) {
                    this.myAudioCapture.setAudioStateListener(listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                String msg = "InvertedAudioRecorder getAudioRecorder e is " + e.getMessage();
            }
        }
        return myAudioCapture;
    }

    public void startRecording(AudioStateListener listener) {
        prepareCapture(listener);
        // The capture can be null here when preparation threw, so recording starts only if one
        // exists.
        if (this.myAudioCapture != null) {
            this.myAudioCapture.startRecord();
        }
    }
}
