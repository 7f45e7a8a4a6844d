/*
 * Loads the user's certificates through the KS library and keeps those that pass its expiry-time
 * filter. getCertAtIndex reloads and filters the list on every call, so its index counts within
 * the filtered list.
 */
package rentebex.manager;

import android.content.Context;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;

import java.util.Vector;

public class CertManager 
{
	private Context context;
	public CertManager(Context context) 
	{
		this.context = context;
	}
	
	public Vector<KSCertificate> getCertList()
	{
		try 
		{
			Vector<KSCertificate> certList = KSCertificateLoader.getUserCertificateList(context);
			Vector<KSCertificate> filteredList = KSCertificateLoader.FilterByExpiredTime(certList);
			return filteredList;
		} 
		catch (KSException e)
		{
			e.printStackTrace();
		}
		// Reached only after a KSException, which is printed; callers must handle null.
		return null;
	}
	
	public KSCertificate getCertAtIndex(int index) 
	{
		Vector<KSCertificate> certList = getCertList();
		// A null list or an index outside 0 to size-1 returns null instead of throwing.
		if (certList != null && index >= 0 && certList.size() > index) 
			return certList.elementAt(index);
		return null;		
	}
}
