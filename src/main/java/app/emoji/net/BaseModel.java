/*
 * Common serializable base for the model classes that extend it; it adds no fields or behavior.
 */
package app.emoji.net;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private static final long serialVersionUID = -5028412161951874201L;

}
