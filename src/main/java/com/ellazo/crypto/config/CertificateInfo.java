/*
 * Parses a certificate-list XML element into Certificate records keyed by id. Document order is
 * kept in a separate list, so the first listed record becomes the default. Each Certificate reads
 * its attributes, then child elements whose type attribute selects the sign pair, the km pair or
 * the keystore name. It also reads a password child, which is parsed into a Password. Every
 * constructor rejects an element with an unexpected tag name by throwing IllegalArgumentException.
 */
package com.ellazo.crypto.config;

import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class CertificateInfo {
	
    /**
     * Maps id to Certificate. A repeated id replaces the earlier map entry, while ordering still
     * lists the id twice.
     */
    HashMap certMap= new HashMap();
    ArrayList ordering = new ArrayList();
    
	public static class Certificate {
		private String id;
		/**
		 * The constructor always overwrites type, keyStoreType and dir; the file-name defaults
		 * survive only when no matching child element sets them.
		 */
		private String type = const_.S2(3639);
		private String dir = const_.S2(3640);
		private String signKeyFileName = const_.S2(3641);
		private String signCertFileName = const_.S2(3642);
		private String kmKeyFileName = const_.S2(3643);
		private String kmCertFileName = const_.S2(3644);
		private String keyStoreType = const_.S2(3645);
		private String keyStoreName = null;
        private Password password;
        
		public Certificate(Element root){
            if (!root.getTagName().equals(const_.S2(3646))){
                throw new IllegalArgumentException(const_.S2(3647) + root.getTagName());
            }
            id = root.getAttribute(const_.S2(3648));
		    type = root.getAttribute(const_.S2(3649));
		    keyStoreType = root.getAttribute(const_.S2(3650));
		    // The dir attribute is resolved through GlobalProperties before it is stored.
		    dir = GlobalProperties.getInstance().getGlobalValue(root.getAttribute(const_.S2(3651)));
            List certFile = XmlUtils.getChildElements(root, const_.S2(3652));
			for (int j = 0; j < certFile.size(); j++) {
				Element ele = (Element)certFile.get(j);
	            String certType = ele.getAttribute(const_.S2(3654));
	            if (certType != null){
	                // Types are matched case-insensitively in this order; unknown types are
	                // skipped, and a later child of the same type overwrites an earlier one.
	                if (certType.equalsIgnoreCase(const_.S2(3655))){
	                    signCertFileName = ele.getAttribute(const_.S2(3656));
	                	signKeyFileName = ele.getAttribute(const_.S2(3657));
	                } else if (certType.equalsIgnoreCase(const_.S2(3658))){
	                	kmCertFileName = ele.getAttribute(const_.S2(3659));
	                	kmKeyFileName = ele.getAttribute(const_.S2(3660));
	                } else if (certType.equalsIgnoreCase(const_.S2(3661))){
	                	keyStoreName = ele.getAttribute(const_.S2(3662));
	                }
	            }
			}
            // A password child is required, because a null element makes the Password constructor
            // fail on getTagName.
            Element passwordEle = XmlUtils.getFirstChildElement(root, const_.S2(3653));
            this.password = new Password(passwordEle);			
		}
		public String getDir() { return dir; }
		
		public String getId() { return id; }
		
		public String getKeyStoreName() { return keyStoreName; }
		
		public String getKeyStoreType() { return keyStoreType; }
		
		public String getKmCertFileName() { return kmCertFileName; }
		
		public String getKmKeyFileName() { return kmKeyFileName; }
		
		public Password getPassword() { return password; }
		
		public String getSignCertFileName() { return signCertFileName; }
		
		public String getSignKeyFileName() { return signKeyFileName; }
		
		public String getType() { return type; }
	}
	
	public static class Password {
		private String fileName;
		private String encodeType;
		private String textData;
		
		public Password(Element root){
            if (!root.getTagName().equals(const_.S2(3663))){
                throw new IllegalArgumentException(const_.S2(3664) + root.getTagName());
            }
            encodeType = root.getAttribute(const_.S2(3665));
			// Reads both the file name and the inline text children, so either one or both may be
			// set.
			fileName = XmlUtils.getChildElementValue(root, const_.S2(3666));
			textData =  XmlUtils.getChildElementValue(root, const_.S2(3667));
		}
		public String getEncodeType() { return encodeType; }		
		public String getFileName() { return fileName; }		
		public String getTextData() { return textData; }
	}
		
	public CertificateInfo(Element root){
        if (!root.getTagName().equals(const_.S2(3668))){
            throw new IllegalArgumentException(const_.S2(3669));
        }
        
        List certs = XmlUtils.getChildElements(root, const_.S2(3670));

		// Records are built and registered in document order; one malformed entry throws and stops
		// the whole parse.
		for (int i = 0; i < certs.size(); i++) {
			Element ele = (Element)certs.get(i);
			Certificate rec = new Certificate(ele);
			ordering.add(rec.getId());
            certMap.put(rec.getId() , rec);
		}
	}
	
	public Map CertificateMap() { return certMap; }
	
	public Certificate getCertificate(String id) { 
		return (Certificate) certMap.get(id); 
	}
	
	public List getCertificateIds() { return ordering; }
	
	/**
	 * Uses the first id in ordering; with no certificate entries, ordering.get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public Certificate getDefaultCertificate(){
		return (Certificate)certMap.get(ordering.get(0));
	}
}
