package com.bridetor.gz.task;

import android.os.AsyncTask;

import com.bridetor.gz.model.response.Response;
import com.bridetor.gz.ui.ActivityLogo;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Sends one request of TaskRunner to the host URL and hands the typed reply to the callback that
 * TaskRunner stored in ResponseCodes, on the UI thread. The reply type is the parameter type of
 * the callback interface's one method; its public fields are filled by name from the reply.
 */
public final class RequestTask extends AsyncTask {
	private Object callback;
	private Method method;

	public RequestTask(TaskRunner runner) {
		// TaskRunner has just filled exactly one slot: take it and free it
		for (Field f : ResponseCodes.class.getFields()) {
			try {
				Object slot = f.get(null);
				if (!Modifier.isFinal(f.getModifiers()) && slot != null) {
					f.set(null, null);
					callback = slot;
					method = f.getType().getMethods()[0];
					break;
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		Hashtable reply = null;
		try {
			MyApplication app = (MyApplication) ActivityLogo.currentActivity.getApplication();
			reply = ServerClient.getInstance().post(app.sessionCache.hostUrl,
					ServerClient.toXml(params[0], app.getToken()).getBytes("UTF-8"));
		} catch (Exception e) {
			AppUtils.logDebug("RequestTask " + e);
		}
		if (method == null) {
			return null;
		}
		try {
			Object response = fill(method.getParameterTypes()[0], reply == null ? new Hashtable() : reply);
			if (reply == null && response instanceof Response) {
				((Response) response).code = "-1";
				((Response) response).message = "连接失败，请检查网络！";
			}
			return response;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onPostExecute(Object response) {
		if (isCancelled() || ServerClient.requestCanceled || method == null) {
			return;
		}
		try {
			method.invoke(callback, response);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** A new type whose public fields take the values of the same names (absent ones stay null). */
	private static Object fill(Class type, Hashtable values) throws Exception {
		Constructor constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		Object bean = constructor.newInstance();
		for (Field f : type.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
				continue;
			}
			Object value = values.get(f.getName());
			Class t = f.getType();
			if (t.isArray() && value != null) {
				List items = value instanceof Vector ? (Vector) value : Collections.singletonList(value);
				Object array = Array.newInstance(t.getComponentType(), items.size());
				for (int i = 0; i < items.size(); i++) {
					Array.set(array, i, convert(t.getComponentType(), items.get(i)));
				}
				f.set(bean, array);
			} else if (value != null && (value = convert(t, value)) != null) {
				f.set(bean, value);
			}
		}
		return bean;
	}

	private static Object convert(Class type, Object value) throws Exception {
		if (type.isInstance(value)) {
			return value;
		}
		if (value instanceof Hashtable && !type.isPrimitive() && type != String.class) {
			return fill(type, (Hashtable) value);
		}
		if (value instanceof String && (type == int.class || type == Integer.class)) {
			return Integer.valueOf((String) value);
		}
		return null;
	}
}
