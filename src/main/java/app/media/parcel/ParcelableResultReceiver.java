package app.media.parcel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

import androidx.annotation.RestrictTo;

/**
 * Receives a result code and data, possibly sent from another process.
 */
@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ParcelableResultReceiver implements Parcelable {
	final boolean local;
	final Handler handler;
	IResultReceiver callback;

	public static final Creator<ParcelableResultReceiver> CREATOR = new Creator() {
		public ParcelableResultReceiver createFromParcel(Parcel in) {
			return new ParcelableResultReceiver(in);
		}

		public ParcelableResultReceiver[] newArray(int size) {
			return new ParcelableResultReceiver[size];
		}
	};

	public ParcelableResultReceiver(Parcel in) {
		local = false;
		handler = null;
		callback = IResultReceiver.Stub.asInterface(in.readStrongBinder());
	}

	/**
	 * Send result data back to the initiator.
	 *
	 * @param resultCode The result code to propagate back to the initiator.
	 * @param resultData The extended data to propagate back to the initiator.
	 */
	public void sendResult(int resultCode, Bundle resultData) {
		if (local) {
			if (handler != null) {
				handler.post(new ResultRunnable(resultCode, resultData));
			} else {
				onResult(resultCode, resultData);
			}
			return;
		}
		if (callback != null) {
			try {
				callback.send(resultCode, resultData);
			} catch (RemoteException e) {
			}
		}
	}

	/**
	 * Override to handle result data sent back to this receiver.
	 *
	 * @param resultCode The integer result code returned by the initiator.
	 * @param resultData The extended data returned by the initiator.
	 */
	protected void onResult(int resultCode, Bundle resultData) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		synchronized (this) {
			if (callback == null) {
				callback = new ReceiverStub();
			}
			out.writeStrongBinder(callback.asBinder());
		}

	}

	class ReceiverStub extends IResultReceiver.Stub {

		@Override
		public void send(int resultCode, Bundle resultData) {
			if (handler != null) {
				handler.post(new ResultRunnable(resultCode, resultData));
			} else {
				onResult(resultCode, resultData);
			}
		}
	}

	class ResultRunnable implements Runnable {
		private final int what;
		private final Bundle data;

		ResultRunnable(int what, Bundle data) {
			this.what = what;
			this.data = data;
		}

		public void run() {
			ParcelableResultReceiver.this.onResult(what, data);
		}
	}
}
