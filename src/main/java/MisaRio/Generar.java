/*
 * Saves a tagged text as three sibling HTML files in the folder the user picks. The chosen file
 * receives a two-row frameset from generaFrame. table.html receives the text as given, and
 * header.html receives a styled metadata card from generaHeader. Because the class extends GUI,
 * creating it also runs the GUI constructor.
 */
package MisaRio;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Generar extends GUI{

	private static final long serialVersionUID = 1L;
	/**
	 * The header reads fixed positions: 0 author, 1 title, 2 publisher, 3 collection and 4 date.
	 * Any array passed to guardaarchivo needs at least five entries.
	 */
	String[] metadatos=new String[5];
	public void guardaarchivo(String cadena, String[] meta){
		metadatos=meta;
		FileWriter fichero = null;
		FileWriter Index = null;
		FileWriter Header = null;
        PrintWriter pw = null;
        PrintWriter pw1 = null;
        PrintWriter pw2 = null;
        boolean concluida = false; //solo si se han escrito los archivos
        try
        {        	
        	JFileChooser chooser1 = new JFileChooser();
        	chooser1.setApproveButtonText("Guardar");
        	// The chooser's return value is ignored. If the user cancels, getSelectedFile returns
        	// null, the FileWriter below throws, the catch prints the error and concluida stays
        	// false.
        	chooser1.showOpenDialog(null);
        	File localizacion=chooser1.getSelectedFile();
        	fichero = new FileWriter(localizacion);
        	//GUARDAMOS EL ARCHIVO CORRESPONDIENTE AL frame
            Index=new FileWriter(localizacion);
        	pw1=new PrintWriter(Index);
        	String frames=generaFrame();
        	System.out.println(frames);
        	pw1.println(frames);
        	String Nombre= localizacion.getName();
            String LocalizacionCadena=localizacion.toString();
            // Example: for C:\out\index.html the name is index.html, the prefix up to it is
            // C:\out\, and the table goes to C:\out\table.html, next to the chosen file.
            String LocalizacionCadena1= LocalizacionCadena.substring(0,LocalizacionCadena.lastIndexOf(Nombre))+"table.html";
            File LocCadena= new File(LocalizacionCadena1);
            fichero.close(); //el primero, abierto sobre el mismo archivo que Index, se cierra
            fichero=new FileWriter(LocCadena);
            //GUARDAMOS EL ARCHIVO CORRESPONDIENTE AL TEXTO SIN HEADER
            pw = new PrintWriter(fichero);
        	pw.println(cadena);
        	//GUARDAMOS EL HEADER
        	String LocalizacionCadena2= LocalizacionCadena.substring(0,LocalizacionCadena.lastIndexOf(Nombre))+"header.html";
            File LocCadena2= new File(LocalizacionCadena2);
            Header=new FileWriter(LocCadena2);
            pw2=new PrintWriter(Header);
            String head=generaHeader();
            pw2.println(head);
            // This is set only after all three writers exist and have been written to. The data
            // reaches disk when the finally block closes the FileWriters, and a failure there sets
            // concluida back to false.
            concluida = true;
        }

         catch (Exception et) {
        	 et.printStackTrace();
           } 
         finally
         {
              try {
                           if (null != fichero)
                          fichero.close();
                              Index.close();
                              Header.close();
              } catch (Exception e2) {
            	  e2.printStackTrace();
            	  concluida = false;
              }
              if (concluida)
              JOptionPane.showMessageDialog(null, "Operación Concluida", " ", JOptionPane.PLAIN_MESSAGE);
         }
	}
	
	/**
	 * Splits the page into header.html (37%) and table.html (63%); these names must match the
	 * files guardaarchivo writes next to the frame file.
	 */
	public String generaFrame(){
		
		String cadena="";
		
		cadena+="<html>";
    	cadena+="<frameset rows=\"37%,63%\">";
    	cadena+="<frame src=\"header.html\">";
    	cadena+="<frame src=\"table.html\">";
    	cadena+="</frameset>";
    	cadena+="</html>";
    	
		return cadena;
	}
	/**
	 * The page uses inline CSS and links niftyCorners.css, niftyPrint.css and nifty.js, which must
	 * sit beside header.html. On load it calls NiftyCheck and Rounded from nifty.js. The metadata
	 * values are inserted into the HTML as they are.
	 */
	public String generaHeader(){
		
		String header="";
		
		header+="<html>";
		
		header+="<head>";
		header+="<title>Header</title>";
		//AÑADIDO DEL CSS
		header+="<style type=\"text/css\">";
		header+="body{padding: 20px;background-color: #FFF;";
		header+="font: 76% Verdana,Arial,sans-serif}";
		header+="div#news div{float: left;width: 16em;margin: 0 0 10px 10px;";
		header+="background:#E5A3A5 url(gradient.jpg) repeat-x top}";
		header+="h3{font-size: 100%;margin:0 0 10px;padding: 2px 0;background: #EFEADC;color: #497B7B;text-align: center}";
		header+="p{margin:0;padding: 0 5px 10px;line-height: 1.3;text-align: justify;}";
		header+="</style>";
		//AÑADIDO PARA LA PARTE DEL NIFTY
		header+="<link rel=\"stylesheet\" type=\"text/css\" href=\"niftyCorners.css\">";
		header+="<link rel=\"stylesheet\" type=\"text/css\" href=\"niftyPrint.css\" media=\"print\">";
	    header+="<script type=\"text/javascript\" src=\"nifty.js\"></script>";
	    header+="<script type=\"text/javascript\">";
	    header+="window.onload=function(){";
	    header+="if(!NiftyCheck())";
	    header+="return;";
	    header+="Rounded(\"h3\",\"all\",\"#FFF\",\"#efeadc\",\"small border #999\");";
	    header+="Rounded(\"div#news div\",\"bottom\",\"#FFF\",\"transparent\");";
	    header+="}";
	    header+="</script>";
	    header+="</head>";
		header+="<body>";
		header+="<div id=\"news\">";
		header+="<div>";
		header+="<h3>"+metadatos[1]+"</h3>";
		header+="<br>";
		header+="<p><p><b>AUTOR: </b></p>"+metadatos[0]+"</p>";
		header+="<p><p><b>EDITORIAL/AGA: </b></p>"+metadatos[2]+"</p>";
		header+="<p><p><b>COLECCIÓN: </b></p>"+metadatos[3]+"</p>";
		header+="<p><p><b>FECHA: </b></p>"+metadatos[4]+"</p>";
		header+="</div>";
		header+="</div>";
		header+="</body>";
		header+="</html>";
		
		return header;
	}
}
