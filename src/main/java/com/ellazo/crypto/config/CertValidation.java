/*
 * Holds certificate path-validation settings, read once from a single XML element in the
 * constructor and exposed only through getters. The boolean flags come from attributes compared
 * against one fixed true text. The LDAP address and port come from an optional revocation-checker
 * child. Trust anchors and the cache directory are resolved through GlobalProperties, and initial
 * policies are the text of matching child elements. GlobalProperties should be initialised before
 * construction so those values resolve. The getters hand out the internal lists themselves, so
 * callers' changes affect this object.
 */
package com.ellazo.crypto.config;

import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 확장신뢰 인증서 검증 설정 정보를 저장한다.
 */
public class CertValidation {
	private boolean revocationEnabled =	true;
    private boolean policyMappingInhibited = false;
    private boolean explicitPolicyRequired = false;
    private boolean anyPolicyInhibited = false;
    private boolean cacheEnabled= false;
    private String cachePath = null;
    private ArrayList trustAnchors = new ArrayList();
    private ArrayList initialPolicies = new ArrayList();
    private String ldapAddress = null;
    /**
     * Stays 389 only when the revocation-checker child is absent.
     */
    private int ldapPort = 389;
	
	/**
	 * Rejects an element whose tag name is not the expected one with IllegalArgumentException
	 * before reading anything.
	 */
	public CertValidation(Element ele) {
        if (!ele.getTagName().equals(const_.S2(3617))) {
            throw new IllegalArgumentException(const_.S2(3618));
        }
        
        // CertValidation 설정
        revocationEnabled = (ele.getAttribute(const_.S2(3619)) != null) 
        		? getBoolean(ele.getAttribute(const_.S2(3620))) : revocationEnabled;
        policyMappingInhibited = (ele.getAttribute(const_.S2(3621)) != null) 
    			? getBoolean(ele.getAttribute(const_.S2(3622))) : policyMappingInhibited;
        explicitPolicyRequired = (ele.getAttribute(const_.S2(3623)) != null) 
    			? getBoolean(ele.getAttribute(const_.S2(3624))) : explicitPolicyRequired;
        anyPolicyInhibited = (ele.getAttribute(const_.S2(3625)) != null) 
		  		? getBoolean(ele.getAttribute(const_.S2(3626))) : anyPolicyInhibited;
		  		
		// RevocationChecker 설정
		Element revocationChecker = 
			XmlUtils.getFirstChildElement(ele, const_.S2(3627));
	    // When the child exists, its port attribute must parse as an int, otherwise
	    // NumberFormatException leaves construction unfinished.
	    if (revocationChecker != null) {
			ldapAddress = 
				revocationChecker.getAttribute(const_.S2(3628));
			ldapPort = Integer.parseInt(
				revocationChecker.getAttribute(const_.S2(3629)));
		}
		
		// Trust Anchors 설정
		Element trust = XmlUtils.getFirstChildElement(ele, const_.S2(3630));
		List anchors =  XmlUtils.getChildElements(trust, const_.S2(3631));
		for (int i = 0; i < anchors.size(); i++) {
			Element dn = (Element)anchors.get(i);
			// Each anchor attribute is passed through GlobalProperties.getGlobalValue before it is
			// stored, so trustAnchors holds the resolved values.
			trustAnchors.add(GlobalProperties.getInstance().
				getGlobalValue(dn.getAttribute(const_.S2(3637))));
		}
		
		// Initial Policies 설정
		List policies = XmlUtils.getChildElements(ele, const_.S2(3632));
		for (int i = 0; i < policies.size(); i++) {
			// Stores the text of each matching child in document order; duplicates are kept.
			initialPolicies.add(
				XmlUtils.getNodeValue((Element)policies.get(i)));
		}	
		
		// 캐쉬 설정
		Element cache = 
			XmlUtils.getFirstChildElement(ele, const_.S2(3633));
		// The cache child must be present, because a null cache throws NullPointerException here.
		cacheEnabled = (cache.getAttribute(const_.S2(3634)) != null)
			? getBoolean(cache.getAttribute(const_.S2(3635))) : cacheEnabled; 
		Element cacheDir = XmlUtils.getFirstChildElement(cache, const_.S2(3636));
		cachePath = GlobalProperties.getInstance().getGlobalValue(
			XmlUtils.getNodeValue(cacheDir));
	}
    
    /**
     * A case-insensitive comparison with one fixed text: "TRUE" and "true" match that text the
     * same way, and any other value, including "", gives false.
     */
    boolean getBoolean(String str) {
		if (str.equalsIgnoreCase(const_.S2(3638))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the certificate cache directory path
	 * 
	 */
	public String getCachePath() { return cachePath; }
	
	/**
	 * Returns the initial policies list
	 *
	 */
	public ArrayList getInitialPolicies() { return initialPolicies; }
	
	/**
	 * Returns the LDAP address or NULL if not set.
	 * 
	 */
	public String getLdapAddress() { return ldapAddress; }
	
	/**
	 * Returns the LDAP server port number
	 * 
	 */
	public int getLdapPort() { return ldapPort; }
	
	/**
	 * Returns the 'ANY_POLICY_INHIBITED' flag. 
	 * 
	 */
	public boolean isAnyPolicyInhibited() { return anyPolicyInhibited; }
	
	/**
	 * Returns the 'CERT_CACHE_ENABLED' flag.
	 * 
	 */
	public boolean isCacheEnabled() { return cacheEnabled; }
	
	/**
	 * Returns the 'explicit_policy' flag.
	 */	
	public boolean isExplicitPolicyRequired() 
		{ return explicitPolicyRequired; }
	
	/**
	 * Returns the 'POLICY_MAPPING_INHIBITED' flag.
	 * 
	 */
	public boolean isPolicyMappingInhibited() 
		{ return policyMappingInhibited; }
	
	/**
	 * Returns the 'revocation_checking' flag.
	 *  
	 */
	public boolean isRevocationEnabled() 
		{ return revocationEnabled; }
	
	/**
	 * 신뢰할 수 있는 인증서 발급자 목록을 리턴한다.
	 * 
	 */
	public ArrayList getTrustAnchors() { return trustAnchors; }
}
