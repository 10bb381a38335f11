/*
 * Splits two marked-up play texts into lines, pads both arrays to one length plus 30 spare entries
 * and opens a UserAlinea window on them, waiting until it sets the shared sigo flag. CheckSp and
 * CheckEn compare the first word of the next entry with a given string.
 */
package MisaRio;

import java.util.StringTokenizer;

/**
 * Clase con los métodos para la alineación de los textos de teatro.
 *
 */

public class AlineaTeatro extends GUI{

	private static final long serialVersionUID = 1L;
	
	String[] campos1 = null;
	String[] campos2 = null;

	
	boolean[] sigo = {true};
	public boolean fin = false;
	int[] miro = new int[1];
	/**
	 * Platform line separator, used in the " "+Carro padding entries.
	 */
	String Carro = System.getProperty("line.separator");
	
	
	public void alinear(String a, String b){
		
		campos1 = extraetexto(a);
		campos2= extraetexto(b);
		igualar();
		espacios_extra();
		setalineamiento();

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
	
	public String[] extraetexto(String texto){
		
		String[] separacion = texto.split("<body>");
		separacion[1] = separacion[1].replaceAll("<body>"+Carro, "");
		separacion = separacion[1].split("</body>");
		String textoparaalinear = separacion[0];
		// Consecutive newlines count as one break, so empty lines add no entries. "<body>" must be
		// present or separacion[1] throws.
		return textoparaalinear.split("\\n+");
	}
	

	public void igualar(){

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
	
	
	
	/**
	 * Reads entry num+1 of campos2 and throws if that index is past the end or the entry holds no
	 * word. Example: num 4 and campos2[5] "JUAN: hola" returns true for b "JUAN:".
	 */
	public Boolean CheckSp(String b, int num){
		
		num ++;
		StringTokenizer TokensSp = new StringTokenizer(campos2[num]);
		String primertoken = TokensSp.nextToken();
		
		if (b.equals(primertoken)){
			return true;
		} else {
			return false;
		}

	}
	
	public Boolean CheckEn(String a, int num){
		
		num ++;
		StringTokenizer TokensEn = new StringTokenizer(campos1[num]);
		String primertoken = TokensEn.nextToken();
		
		if (a.equals(primertoken)){
			return true;
		} else {
			return false;
		}

	}
	
	public void setalineamiento(){

		try {
			// Cleared before the window starts; the loop then polls every 50 ms until UserAlinea
			// sets it true.
			sigo[0] = false;
			UserAlinea ventana = new UserAlinea (this,true,sigo,miro);		
			ventana.start(campos1,campos2);
			// Espera a que el usuario finalize la ventana	
			while (!sigo[0]) Thread.sleep(50);

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
