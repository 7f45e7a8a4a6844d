/*
 * Loads one XML configuration file into a process-wide singleton holding the parsed sections.
 * getInstance(path) builds it once, and later calls return that same instance whatever path they
 * pass; getInstance() returns null until then. init parses the document and feeds GlobalProperties
 * first, then builds the crypto and logger sections and the optional certificate, validation and
 * OCSP sections. refresh re-runs init on the recorded path and replaces the section objects in
 * place.
 */
package com.ellazo.crypto.config;

import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * This is the main class of <code>CryptoConfig</code> classes. 
 * The instance of the class is obtained by using <code>getInstance()</code> method.
 */
public class CryptoConfig {
	
	private static CryptoConfig configInstance;
	private CertificateInfo certInfo;
	private CryptoInfo crypto;
	private LoggerInfo loggers;
	private CertValidation certValidation;
	private OcspValidation ocspValidation;
	private String configFile = const_.S2(3672);
	
	/**
	 * Private constructor
	 */
	private CryptoConfig(){
		
	}
	
	/**
	 * Private constructor
	 * @param path	The path of the configuration file.  
	 */
	private CryptoConfig(String path) throws ConfigException {
		// This value lasts only briefly, because init(path) then records path through
		// setConfigFile.
		configFile = const_.S2(3673);
		
		init(path);
	}
	
	public static synchronized CryptoConfig getInstance() {
		
		return configInstance;
	}
	
	public static synchronized CryptoConfig getInstance(String path) 
		throws ConfigException{
		
		try{
			// After the first successful build, path is ignored and the existing instance is
			// returned.
			if(configInstance == null){
				
				// Instantiate instance object
				configInstance = new CryptoConfig(path);
			}
		} catch(Exception e){
			
			// Report the failure and rethrow
			System.err.println("Configuration class's getInstance() error. Error on loading Configuration Instance.");
			
			// configInstance is only assigned after a successful construction, so after this
			// failure it stays null and the next call tries again.
			throw new ConfigException("Check the " + path + " file location", e);
		}
		
		return configInstance;
	}
	
	/**
	 * Parses the configuration document and returns the container object
	 * @param is <code>InputStream</code> instance 
	 * @throws ConfigException on XML parsing failure
	 * @throws IOException on IO failure
	 */
	static Document loadDocument(InputStream is) 
		throws ConfigException, IOException {

		Document document = null;

		// Turning off external general and parameter entities and entity expansion stops the
		// parser from loading or inlining outside content; parsers without these features throw,
		// and the empty catch skips that.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Disable external entity resolution where the parser supports it
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
		}
		dbf.setExpandEntityReferences(false);
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			throw new ConfigException(pce);
		}

		try {
			document = docBuilder.parse(is);
		} catch (SAXException se) {
			throw new ConfigException(se);
		} catch (IllegalArgumentException iae) {
			throw new ConfigException(iae);
		}
		return document;
	}
	
	public CertValidation getCertValidation() {
		return certValidation;
	}	
	
	public CertificateInfo getCertificateInfo() { return certInfo; }	
	
	public String getConfigFile() {
		return configFile;
	}	
	
	public CryptoInfo getCryptoInfo() {
		return crypto;
	}
	
	public LoggerInfo getLoggerInfo() {
		return loggers;
	}
	
	public OcspValidation getOcspValidation() {
		return ocspValidation;
	}
	
	public String getProperty(String property) {
		return GlobalProperties.getInstance().
			getVariable(property);
	}
	
	public void init(InputStream is) 
		throws IOException, ConfigException {
		
		Element root = loadDocument(is).getDocumentElement();
		
		// <GlobalProperties> 설정
		Element globalProps = 
			XmlUtils.getFirstChildElement(root, const_.S2(3674));
		// GlobalProperties is loaded before the other sections because their constructors resolve
		// values through getGlobalValue.
		if (globalProps != null) {
			GlobalProperties.getInstance().init(globalProps);
		}		
		
		//Crypto 설정
		this.crypto = new 
			CryptoInfo(XmlUtils.getFirstChildElement(root, const_.S2(3675)));
		
		//Logger 설정
		this.loggers = new
			LoggerInfo(XmlUtils.getFirstChildElement(root, const_.S2(3676)));
		
		//Certificate 설정
		Element certificate = 
			XmlUtils.getFirstChildElement(root, const_.S2(3677));
		// An absent optional element leaves the field unchanged, so on refresh the previous
		// section object is kept.
		if (certificate != null) {
			this.certInfo = new CertificateInfo(certificate);
		}		
		
		//CertValidation 설정
		Element certVali = 
			XmlUtils.getFirstChildElement(root, const_.S2(3678));
		if (certVali != null) {
			this.certValidation = new CertValidation(certVali);
		}
		
		// Ocsp 설정
		Element ocsp = 
			XmlUtils.getFirstChildElement(root, const_.S2(3679));
		if (ocsp != null) {
			this.ocspValidation = new OcspValidation(ocsp);
		}
	}

	public void init(String file) throws ConfigException {
		FileInputStream is = null;
		
		try {
			// The path is recorded before the file is opened, so refresh reuses it even when
			// opening fails.
			setConfigFile(file);
			is = new FileInputStream(file);
			init(is);
		} catch (IOException e) {
			// An IOException is printed and not rethrown, so an unreadable file leaves the
			// sections unset without failing getInstance(path).
			System.out.println("Configuration class's init() error. Error on loading file.");
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Logs and rethrows whatever init throws; read errors never reach this point, because
	 * init(String) catches IOException itself.
	 */
	public synchronized void refresh() throws Exception {
		try{		
			init(getConfigFile());
		}catch(Exception e){
			System.out.println("Configuration class's refresh() error. Error on refreshing Configuration Instance.");
			
			throw e;
		}
	}	
	
	public void setConfigFile(String configFile) {
		this.configFile = configFile;
	}		
}
