/*
 * Callback for objects handed a RealtimeAdapter holding realtime values.
 */
package raltavio.datacontroller;

public interface RealtimeAdapterReceiver{

	public void OnReceiveRtADT(RealtimeAdapter adapter);
}
