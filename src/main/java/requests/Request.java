package requests;

/** A fetch request. */
public interface Request {
}
