/*
 * Parses an XML string with a SAX reader and sends every parse event to a handler supplied by the
 * caller. getInstance lazily creates one shared instance that holds no state, so each Parser call
 * builds its own factory and reader.
 */
package cn.dorrarel.xxt2.utils.xml;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;

import org.xml.sax.XMLReader;

public final class XMLParser {
	
	public static XMLParser instance;
	
	private XMLParser(){};
	
	/**
	 * The null check and the creation sit inside a lock on the class, so concurrent first calls
	 * create only one instance.
	 */
	public static XMLParser getInstance(){
		synchronized (XMLParser.class) {
			if(instance == null){
				instance = new XMLParser();
			}
		}
		
		return instance;
	}
	
	
	public void Parser(Object object,String xml){
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// A ClassCastException when object is not a ContentHandler is caught below like any
			// parse error.
			xmlReader.setContentHandler((ContentHandler) object);
			xmlReader.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}



}
