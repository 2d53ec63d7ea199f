package publishing;

/** Reports that the app is alive. */
public interface HeartBeatController {
}
