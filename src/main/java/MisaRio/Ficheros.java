/*
 * File helpers for the alignment output. saveCss writes the generaCss stylesheet to a fixed
 * temporary folder, saveFile and loadFile go through AWT file dialogs, and generaFrame builds a
 * two-frame HTML page. Write and read errors are caught inside each method; saveFile only prints
 * them and loadFile returns what it has read.
 */
package MisaRio;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class Ficheros extends GUI{
	
	
	
	private static final long serialVersionUID = 1L;

	
	public void saveCss(Frame f, String title, String defDir, String fileType){
		
		 String filename = "bitexto.css"; //Nos aseguramos de que el css siempre se guarde con el mismo nombre
		 // Windows target folder; other systems use /tmp/MisaRioTempFiles/ instead, chosen by
		 // whether os.name starts with "Windows".
		 String directorio = "C:\\TRACEAppTempFiles\\";
		 String cadena = generaCss();
		 
		 String SO = System.getProperty("os.name");
		 
		 if (SO.startsWith("Windows")){
			 
			 // mkdir returns false when the folder already exists, so isDirectory keeps that case
			 // going; if neither holds, nothing is written.
			 boolean success = (new File(directorio)).mkdir() || (new File(directorio)).isDirectory(); //también si ya existía
			 if (success) {

				 try {
						File archivo = new File(directorio,filename);
						FileWriter fichero = new FileWriter(archivo);
						PrintWriter pw = new PrintWriter(fichero);
				     
						pw.println(cadena);
						pw.close();
					} catch (Exception et) {
					}
		     }
		 } else {
			 
			directorio = "/tmp/MisaRioTempFiles/";
			boolean success = (new File(directorio)).mkdir() || (new File(directorio)).isDirectory(); //también si ya existía
			if (success) {
				try {
					File archivo = new File(directorio,filename);
					FileWriter fichero = new FileWriter(archivo);
					PrintWriter pw = new PrintWriter(fichero);
				     
					pw.println(cadena);
					pw.close();
				} catch (Exception et) {
				}
			}
		 }
		
	}
	
	public void saveFile(Frame f, String title, String defDir, String fileType, String cadena){
		 FileDialog fd;

		 fd = new FileDialog(f,title,FileDialog.SAVE);
		 // The fileType argument becomes the suggested file name; defDir is not applied here.
		 fd.setFile(fileType);
		 fd.setLocationRelativeTo(null);
		 fd.setVisible(true);
		 String filename = fd.getFile(); //Con esto recogemos los datos del fichero en el dialog
		 String directorio = fd.getDirectory();
		 
		try {
			// If the dialog is cancelled, getFile returns null, the File constructor throws
			// NullPointerException and the catch only prints it.
			File archivo = new File(directorio,filename);
			FileWriter fichero = new FileWriter(archivo);
			PrintWriter pw = new PrintWriter(fichero);
	             
			pw.println(cadena);
			pw.close();
		} catch (Exception et) {
			et.printStackTrace();
		}
	}
	
	public String loadFile(Frame f, String title, String defDir, String fileType){
		 FileDialog fd;

		 fd = new FileDialog(f,title,FileDialog.LOAD);
		 fd.setFile(fileType);
		 fd.setDirectory(defDir);
		 fd.setLocationRelativeTo(null);
		 fd.show();
			 
		 String filename = fd.getFile();
		 String directorio = fd.getDirectory();
		 String texto="";
		 
		 BufferedReader reader;
		try {
			File archivo = new File(directorio, filename); 
			reader = new BufferedReader(new FileReader(archivo));
			// Lines are rejoined with "\n" whatever separator the file used, and a final "\n" is
			// always appended.
			for (String linea = reader.readLine(); linea != null; linea = reader.readLine()) {
				texto = texto + linea+"\n";
			}
			reader.close();
		  
			return texto;
		  
		} catch (Exception e) {}
		
		// Reached after any exception, including a cancelled dialog, and returns whatever was read
		// so far, usually "".
		return texto;
	}
	
/**
 * 	FUNCIÓN QUE CREA EL CADENA DE TEXTO QUE DETERMINARÁ EL FORMATO DEL ARCHIVO CSS PARA ALINEAR LA TABLA HTML
 */
	
	public String generaCss(){
		
		// Lines are joined with Carro; the rules cover body, the element with id mytable, table
		// cells and cells with class alt.
		String css = "";
		
		css = css+"body {"+Carro;
		css = css+"	font: normal 11px auto \"Trebuchet MS\", Verdana, Arial, Helvetica, sans-serif;"+Carro;
		css = css+"	color: #4f6b72;"+Carro;
		css = css+"	color: #4f6b72;"+Carro;
		css = css+"}"+Carro;
		
		css = css + "#mytable {"+Carro;
		css = css + "	width: \"100%\";"+Carro;
		css = css + "	padding: 0;"+Carro;
		css = css + "	margin: 0;"+Carro;
		css = css + "}"+Carro;
		css = css + "td {"+Carro;
		css = css + "	font: bold 16px \"Trebuchet MS\", Verdana, Arial, Helvetica, 	sans-serif;"+Carro;
		css = css + "	border-right: 1px solid #C1DAD7;"+Carro;
		css = css + "	border-bottom: 1px solid #C1DAD7;"+Carro;
		css = css + "	background: #fff;"+Carro;
		css = css + "	padding: 6px 6px 6px 12px;"+Carro;
		css = css + "	color: #4f6b72;"+Carro;
		css = css + "}"+Carro;
		css = css + "td.alt {"+Carro;
		css = css + "	background: #F5FAFA;"+Carro;
		css = css + "	color: #797268;"+Carro;
		css = css + "}"+Carro;
		
		return css;
		
		
	}
	
	
	/**
 * 	FUNCION QUE GENERA EL FORMATO DEL FRAME PARA EL HTML
 * 
 */
	
	public String generaFrame(){
		//creamos el documento html que nos servirá de frames//
		
		String cadena ="";
		// The frameset splits the page 30%/70% between header.htm and table.htm, whose names
		// resolve relative to the frame page itself; no line breaks are added.
		cadena = cadena+"<html>";
		cadena = cadena+"<frameset rows=\"30%,70%\">";
			cadena = cadena+"<frame src=\"header.htm\">";
			cadena = cadena+"<frame src=\"table.htm\">";
		cadena = cadena+"</frameset>";
		cadena = cadena+"</html>";
		
		return cadena;
	}
}
