// Part of the stand-in for the app's back end: a refusal, answered as {"status":"1","logicCode","logicMsg"}.
package standin.server;

final class Refused extends RuntimeException {

    final String logicCode;

    /** A request the rules turn down; the message is what the app shows. */
    Refused(String logicMsg) {
        this("CUS400", logicMsg);
    }

    Refused(String logicCode, String logicMsg) {
        super(logicMsg);
        this.logicCode = logicCode;
    }

    static Refused notFound(String logicMsg) {
        return new Refused("CUS404", logicMsg);
    }
}
