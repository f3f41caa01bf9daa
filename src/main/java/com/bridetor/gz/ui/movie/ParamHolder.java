/*
 * Serializable holder for a raw HashMap of parameters, read by key elsewhere in the package.
 */
package com.bridetor.gz.ui.movie;

import java.io.Serializable;
import java.util.HashMap;

public final class ParamHolder implements Serializable {

	HashMap params;

}
