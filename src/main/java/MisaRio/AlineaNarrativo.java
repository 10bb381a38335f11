/*
 * Splits two marked-up texts into paragraph or sentence segments, pads both arrays to one length
 * plus 30 spare entries, then opens a UserAlinea window on them and waits. alinear runs the steps
 * in order: extraction, igualar, espacios_extra, setalineamiento.
 */
package MisaRio;

import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Clase con los métodos para la alineación de los textos narrativos.
 *
 */

public class AlineaNarrativo extends GUI{
	
	private static final long serialVersionUID = 1L;
	
	String[] campos1 = null;
	String[] campos2 = null;	
	/**
	 * One-element array shared with UserAlinea so the window can signal completion to the polling
	 * loop in setalineamiento.
	 */
	boolean[] sigo = {true};
	public boolean fin = false;
	int[] miro = new int[1];
	
	
	public void alinear(String a, String b){
		int res = JOptionPane.showConfirmDialog(null,"¿Desea alinear por frases? Pulse NO para alinear por párrafos");
		System.out.println(res);
		
		// YES splits by sentences and NO by paragraphs; Cancel or closing the dialog returns with
		// nothing changed.
		if(res==JOptionPane.NO_OPTION)
		{
			campos1 = extraetexto(a);
			campos2 = extraetexto(b);
			
		}
		
		else if(res==JOptionPane.YES_OPTION)
		{
			campos1 = extraefrases(a);
			campos2 = extraefrases(b);
		}
		else return; // Si se cancela la pregunta no se alinea
		
		igualar();
		espacios_extra();
		setalineamiento();
	}
	
	public String[] extraetexto(String texto){
		
		// Throws unless the text contains "<body>"; keeps only what lies between it and the next
		// "</body>". Example: "<x><body>\nA\n\nB\n</body>" gives ["", "A", "B"], because split
		// keeps the leading empty piece and drops trailing ones.
		String[] separacion = texto.split("<body>");
		separacion[1] = separacion[1].replaceAll("<body>"+Carro, "");
		separacion = separacion[1].split("</body>");
		String textoparaalinear = separacion[0];
		return textoparaalinear.split("\\n+");
		
		
	}
	
	public String[] extraefrases(String texto){
		
		String[] separacion = texto.split("<body>");
		separacion[1] = separacion[1].replaceAll("<body>"+Carro, "");
		separacion = separacion[1].split("</body>");
		String textoparaalinear = separacion[0];
		// The regex means "<" plus one or more "s", so each piece keeps the rest of its sentence
		// tag: "<s n=\"1\">Hola</s>" gives "" and " n=\"1\">Hola</s>".
		return textoparaalinear.split("\\<s+");
		
	}
	
	public void setalineamiento(){

		try {
			
			
		for (int j=1; j<2; j++)
		{
			// The loop runs once. After the window starts, the thread polls every 50 ms until
			// sigo[0] turns true.
			sigo[0] = false;
			UserAlinea ventana = new UserAlinea (this,true,sigo,miro);		
			ventana.start(campos1,campos2);
			// Espera a que el usuario finalize la ventana
			// para arrancar el siguiente en UserAlinea
			while (!sigo[0]) Thread.sleep(50);
		}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	public int comprobar(String A, String B){
		
		int palabrasA = 0, palabrasB = 0;
		int resultado = 0;
		int d = 0;
		
		StringTokenizer TokA = new StringTokenizer(A);
		while(TokA.hasMoreElements()){palabrasA++; TokA.nextElement();}
		
		StringTokenizer TokB = new StringTokenizer(B);
		while (TokB.hasMoreElements()){palabrasB++; TokB.nextElement();}
		
		System.out.println("palabras en A: "+palabrasA);
		System.out.println("palabras en B: "+palabrasB);
		
		// Example: 30 and 17 words differ by 13, so the result is 1; a difference of 12 or less
		// gives 0.
		d = Math.abs(palabrasA - palabrasB);
		if (d>12) {resultado = 1;}
		else{resultado = 0;}
		
		return resultado;
	}
	
	public void igualar(){
		
		
		// Pads the shorter array with " "+Carro entries up to the longer length; 5 and 3 segments
		// leave campos2 with 5.
		if(campos1.length > campos2.length){
			//creo una nueva cadena de texto mas larga
			String[] campos3 = new String[campos1.length];
			for(int k=0; k<campos2.length; k++){
				campos3[k] = campos2[k];
			}
			for(int k=campos2.length; k<campos3.length; k++){
				campos3[k] = " "+Carro;
			}
			if(campos1.length==campos3.length){campos2=campos3;}
				
		} 
		if(campos1.length < campos2.length){
			
			String[] campos3 = new String[campos2.length];
			for(int k=0; k<campos1.length; k++){
				campos3[k] = campos1[k];
			}
			for(int k=campos1.length; k<campos3.length; k++){
				campos3[k] = " "+Carro;	
			}
			if(campos2.length==campos3.length){campos1=campos3;}
		}
		
	}
	
	public void espacios_extra(){
		int longitud1 = campos1.length;
		int longitud2 = campos2.length;
		
		String[] campos3 = new String[longitud1+30];
		String[] campos4 = new String[longitud2+30];
		
		for(int a=0; a<longitud1; a++){
			campos3[a] = campos1[a];
		}
		
		for(int a= longitud1; a<campos3.length; a++){
			campos3[a] = " "+Carro;
		}
		campos1 = campos3;
		
		for(int a=0; a<longitud2; a++){
			campos4[a] = campos2[a];
		}
		
		// Bounded by campos3.length, which equals campos4.length only because igualar ran first.
		for(int a= longitud2; a<campos3.length; a++){
			campos4[a] = " "+Carro;
		}
		campos2 = campos4;
	}

}
